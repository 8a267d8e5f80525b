// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption: the options the
// stand-in AMapLocationClient reads (one fix or repeated fixes, with or without the address).
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;
    /** Time between fixes when not onceLocation, in ms (the SDK's default). */
    long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
