package com.smart.system.commonlib.data;

import com.smart.system.commonlib.bean.LoginInfoBean;

/**
 * Stand-in for the sign-in service: nobody is signed in.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginInfoBean getLoginInfo() {
        return null;
    }
}
