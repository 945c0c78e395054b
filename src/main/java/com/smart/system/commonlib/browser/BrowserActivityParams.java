/*
 * Fluent holder for the URL, the post data and the WebView config bundle. The fields are
 * package-private so that BrowserActivity.start can copy them into intent extras.
 */
package com.smart.system.commonlib.browser;

import android.os.Bundle;

public class BrowserActivityParams {
    String url;
    String postData;
    Bundle config;

    public static BrowserActivityParams create() {
        return new BrowserActivityParams();
    }

    public BrowserActivityParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserActivityParams setPostData(String postData) {
        this.postData = postData;
        return this;
    }

    public BrowserActivityParams setConfig(Bundle config) {
        this.config = config;
        return this;
    }
}
