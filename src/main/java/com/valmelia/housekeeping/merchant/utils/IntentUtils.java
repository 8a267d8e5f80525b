package com.valmelia.housekeeping.merchant.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * Hands a phone number or a place to the phone's own apps.
 */
public class IntentUtils {

    /**
     * 拨打电话：calls at once when the CALL_PHONE permission (asked for on the main screen) was
     * granted, otherwise opens the dialer with the number filled in.
     */
    public static void goCall(Activity activity, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_CALL, uri);
        } else {
            intent = new Intent(Intent.ACTION_DIAL, uri);
        }
        activity.startActivity(intent);
    }

    /**
     * 导航：opens a map app at the coordinates, with the address as the place's label, e.g.
     * "geo:30.27,120.15?q=30.27,120.15(西湖区文三路)".
     */
    public static void goMap(Activity activity, String latitude, String longitude, String address) {
        String location = latitude + "," + longitude;
        String label = address == null ? "" : "(" + address + ")";
        Uri uri = Uri.parse("geo:" + location + "?q=" + Uri.encode(location + label));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "未检测到地图应用");
        }
    }
}
