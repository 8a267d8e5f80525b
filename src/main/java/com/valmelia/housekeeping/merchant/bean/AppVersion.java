/*
 * Read-only holder of the newest app release the server reports: its build number, release notes,
 * whether the update is forced, and where to download it.
 */
package com.valmelia.housekeeping.merchant.bean;

/**
 * 最新版本信息 (common/getNewApp). isForce 1 means the update cannot be dismissed.
 */
public class AppVersion {
    private int versionCode;
    private String versionDesc;
    private int isForce;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
