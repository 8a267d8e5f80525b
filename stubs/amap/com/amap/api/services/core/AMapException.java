// Stand-in for AMap search's com.amap.api.services.core.AMapException: a search that could not be
// made (here: PoiSearch/GeocodeSearch made before privacy consent).
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
