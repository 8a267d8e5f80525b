// Stand-in for AMap 3D map's com.amap.api.maps.MapsInitializer: records the privacy consent; a
// MapView made before it was shown and agreed to does not load (see AMap), as with the SDK.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    /**
     * @param isContains the privacy prompt contains AMap's privacy terms
     * @param isShow     the privacy prompt was shown
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    static boolean isPrivacyCompliant() {
        return privacyContains && privacyShown && privacyAgreed;
    }
}
