package com.smart.system.commonlib.data;

import com.smart.system.commonlib.bean.LoginInfoBean;

/**
 * Stand-in for the sign-in service: nobody is signed in unless a test sets a login.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private LoginInfoBean loginInfo;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }
}
