// Stand-in for AMap location's com.amap.api.location.AMapLocationClient. There is no device position
// here: it reports the place of the stand-in place list (com.amap.api.standin.Places) named by the
// Java system property amap.location (unset: the list's first place), on the main looper. Until the
// privacy prompt was shown and agreed to, it reports an error location (555570), as the SDK does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Places;

public class AMapLocationClient {

    /** Error code of a fix refused because the privacy calls were not made. */
    private static final int ERROR_CODE_PRIVACY = 555570;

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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
    }

    /** Applies from the next startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The first fix comes on the main looper; more follow every interval unless onceLocation. */
    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        AMapLocation location = locate();
        if (!option.onceLocation) {
            handler.postDelayed(locate, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            location.setErrorCode(ERROR_CODE_PRIVACY);
            location.setErrorInfo("隐私合规校验失败：使用定位功能前须调用 updatePrivacyShow、updatePrivacyAgree，且参数值都为 true");
            return location;
        }
        String name = System.getProperty("amap.location");
        Places.Place place = name == null ? Places.all().get(0) : Places.named(name);
        if (place == null) {
            throw new IllegalStateException("amap.location: 地点表中没有 " + name);
        }
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        if (option.needAddress) {
            location.setCity(place.city);
            location.setAddress(place.fullAddress() + "靠近" + place.name);
        }
        return location;
    }
}
