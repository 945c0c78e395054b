/*
 * Hosts a WebView filled from BrowserActivityParams: start copies the params into intent extras,
 * and onCreate reads them back. If a config bundle is present, its JavaScript and DOM storage
 * switches are applied before anything loads.
 */
package com.smart.system.commonlib.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.util.BrowserUtils;

import java.nio.charset.StandardCharsets;

/**
 * A WebView page: posts the post data to the URL when there is any, else loads the URL.
 */
public class BrowserActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_POST_DATA = "postData";
    private static final String EXTRA_CONFIG = "config";
    private WebView webView;

    public static void start(Activity activity, BrowserActivityParams params) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, params.url);
        intent.putExtra(EXTRA_POST_DATA, params.postData);
        intent.putExtra(EXTRA_CONFIG, params.config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Bundle config = getIntent().getBundleExtra(EXTRA_CONFIG);
        if (config != null) {
            WebSettings settings = webView.getSettings();
            // A key missing from the bundle reads as false, so a setting that is not given stays
            // off.
            settings.setJavaScriptEnabled(config.getBoolean(BrowserUtils.KEY_JAVASCRIPT));
            settings.setDomStorageEnabled(config.getBoolean(BrowserUtils.KEY_DOM_STORAGE));
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        String postData = getIntent().getStringExtra(EXTRA_POST_DATA);
        // With no URL, or an empty one, the page stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An empty postData string is not null, so it still sends a POST, with an empty body.
        if (postData != null) {
            webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass finishes destruction, so its resources
        // are freed while the activity is still being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
