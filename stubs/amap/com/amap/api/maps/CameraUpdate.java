// Stand-in for AMap 3D map's com.amap.api.maps.CameraUpdate: a change of the camera (new centre
// and/or zoom level), made by CameraUpdateFactory and applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    /** The 3D map's zoom range. */
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    /** Null: keep the centre. */
    private final LatLng target;
    /** Null: keep the zoom level. */
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target,
                zoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)) : from.zoom,
                from.tilt, from.bearing);
    }
}
