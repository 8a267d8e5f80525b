// Stand-in for AMap 3D map's com.amap.api.maps.model.BitmapDescriptor: an image for the map. The map
// draws nothing here, so it keeps the drawable resource id instead of a decoded bitmap.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
