package com.valmelia.housekeeping.merchant.constant;

import android.os.Environment;

import java.io.File;

/**
 * App-wide values and flags shared between screens.
 */
public class Constant {

    /**
     * 审核模式：由欢迎页根据服务端配置设置，为 true 时隐藏聊天入口、相机等功能
     */
    public static boolean isVerify = false;

    /**
     * 最近一次定位的纬度、经度（LocationUtils 定位成功后写入，未定位时为 0）
     */
    public static double latitude;

    public static double longitude;

    /**
     * 保存到手机的图片（店铺二维码、公众号二维码）所在的目录
     */
    public static final String FILE_APPLICATION = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + File.separator + "HousekeepingMerchant";
}
