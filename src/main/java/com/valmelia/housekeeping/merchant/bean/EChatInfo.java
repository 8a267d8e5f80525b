package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;

/**
 * Chat (Hyphenate) account: user name and password. Serializable because Tech holds one.
 */
public class EChatInfo implements Serializable {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
