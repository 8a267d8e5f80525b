// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeResult: the matches of a
// GeocodeQuery (an empty list when nothing matched).
package com.amap.api.services.geocoder;

import java.util.List;

public final class GeocodeResult {

    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
