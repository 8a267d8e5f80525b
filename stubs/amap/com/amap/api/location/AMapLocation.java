// Stand-in for AMap location's com.amap.api.location.AMapLocation: a fix (android.location.Location)
// with AMap's address fields and error code, filled by the stand-in AMapLocationClient.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city = "";
    private String address = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** City name, e.g. 北京市; empty when the option did not ask for the address. */
    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    /** Full address; empty when the option did not ask for the address. */
    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
