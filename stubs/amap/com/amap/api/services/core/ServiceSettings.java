// Stand-in for AMap search's com.amap.api.services.core.ServiceSettings: records the privacy consent;
// PoiSearch and GeocodeSearch refuse to be made before it was shown and agreed to, as with the SDK.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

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

    /** Stand-in only: the check the search classes' constructors make. */
    public static void checkPrivacy() throws AMapException {
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new AMapException("隐私合规校验失败 555570：使用搜索功能前须调用 ServiceSettings.updatePrivacyShow、updatePrivacyAgree，且参数值都为 true");
        }
    }
}
