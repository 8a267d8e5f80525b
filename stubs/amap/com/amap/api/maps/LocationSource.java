// Stand-in for AMap 3D map's com.amap.api.maps.LocationSource: the app's source of "my location"
// fixes, activated by the map while its my-location layer is enabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    /** The map starts listening; the source hands its fixes to the listener. */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
