// Stand-in for AMap 3D map's com.amap.api.maps.MapView: the map view of a layout. There is no
// renderer here, so it shows nothing; it holds the AMap (see there), forwards the activity's
// lifecycle to it and keeps the camera across a saved instance state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String TAG = "3dmap";
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean compliant = MapsInitializer.isPrivacyCompliant();
        if (!compliant) {
            Log.e(TAG, "隐私合规校验失败 555570：创建地图前须调用 MapsInitializer.updatePrivacyShow、updatePrivacyAgree，且参数值都为 true");
        }
        map = new AMap(compliant);
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            map.restoreCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2], (float) camera[3], (float) camera[4]));
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{position.target.latitude, position.target.longitude,
                position.zoom, position.tilt, position.bearing});
    }
}
