package com.smart.system.commonlib.bean;

/**
 * Stand-in for the sign-in service's user info: just the user id the app reads.
 */
public class LoginInfoBean {
    public String getUserId() {
        return null;
    }
}
