// Stand-in for AMap 3D map's com.amap.api.maps.model.BitmapDescriptorFactory: makes the images the
// map would draw (none are decoded, see BitmapDescriptor).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
