// Stand-in for AMap 3D map's com.amap.api.maps.AMap, the map controller of a MapView. It draws
// nothing: it keeps the camera position and, as the real map does once a frame with a new camera has
// been drawn, tells the camera-change listener on the main looper while the view is resumed. It
// activates the LocationSource while my-location is enabled and centres on its fixes.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    /** Where a new map looks: the centre of Beijing at zoom level 10. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    public interface OnCameraChangeListener {

        /** The camera is moving; it is at this position. */
        void onCameraChange(CameraPosition position);

        /** The camera stopped moving at this position. */
        void onCameraChangeFinish(CameraPosition position);
    }

    /** False when the MapView was made before privacy consent: such a map stays blank and silent. */
    private final boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = DEFAULT_CAMERA;
    private boolean resumed;
    /** The camera changed and the listener has not been told yet. */
    private boolean cameraChangePending;
    private OnCameraChangeListener onCameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    private final Runnable tellCameraChange = new Runnable() {
        @Override
        public void run() {
            cameraChangePending = false;
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(cameraPosition);
                onCameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        }
    };

    /** Fixes from the LocationSource: the default my-location style follows them with the camera. */
    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null && myLocationEnabled) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    AMap(boolean loaded) {
        this.loaded = loaded;
    }

    /** Moves the camera at once; a move to where it already is changes nothing. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        if (next.equals(cameraPosition)) {
            return;
        }
        cameraPosition = next;
        cameraChangePending = true;
        scheduleCameraChange();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(myLocationListener);
        }
    }

    /** Enabling activates the LocationSource; disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    void onResume() {
        resumed = true;
        scheduleCameraChange();
    }

    /** A change made while paused is told on resume. */
    void onPause() {
        resumed = false;
        handler.removeCallbacks(tellCameraChange);
    }

    void onDestroy() {
        onPause();
        setMyLocationEnabled(false);
        locationSource = null;
        onCameraChangeListener = null;
    }

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Used when the MapView restores its saved state; the restored position is told like a move. */
    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
        cameraChangePending = true;
        scheduleCameraChange();
    }

    private void scheduleCameraChange() {
        if (loaded && resumed && cameraChangePending) {
            handler.removeCallbacks(tellCameraChange);
            handler.post(tellCameraChange);
        }
    }
}
