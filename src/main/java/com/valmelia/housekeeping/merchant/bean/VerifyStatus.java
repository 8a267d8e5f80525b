/*
 * Read-only pair of int status values, one for android and one for ios.
 */
package com.valmelia.housekeeping.merchant.bean;

public class VerifyStatus {
    private int android;
    private int ios;

    public int getAndroid() {
        return android;
    }

    public int getIos() {
        return ios;
    }
}
