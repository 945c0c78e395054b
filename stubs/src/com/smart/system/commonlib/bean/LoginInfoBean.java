package com.smart.system.commonlib.bean;

/**
 * Stand-in for the sign-in service's user info: just the user id the app reads.
 */
public class LoginInfoBean {
    private final String userId;

    public LoginInfoBean(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
