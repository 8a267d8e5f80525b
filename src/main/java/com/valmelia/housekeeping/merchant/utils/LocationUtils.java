package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valmelia.housekeeping.merchant.constant.Constant;

/**
 * 高德单次定位
 */
public class LocationUtils {

    /**
     * Starts one location fix (with the address, so the city is known) and hands it to the
     * listener. A successful fix is also kept in Constant.latitude / Constant.longitude; the client
     * is released once the fix has been delivered.
     */
    public static void initLocation(Context context, AMapLocationListener listener) {
        final AMapLocationClient locationClient;
        try {
            locationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // the SDK refuses to build a client (e.g. no context); there is no fix to report
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                Constant.latitude = location.getLatitude();
                Constant.longitude = location.getLongitude();
            }
            listener.onLocationChanged(location);
            locationClient.onDestroy();
        });
        locationClient.startLocation();
    }
}
