/*
 * Dispatches a deferred-deeplink request by its type and reports back through DpCallback with
 * either onDeeplink or onResult. The Type_DolphinSdk path is asynchronous: it starts the
 * install-referrer DeeplinkClient and races it against a main-thread timeout. A shared handled
 * flag lets only the first of the client answer, the timeout or a thrown error reach the callback.
 * The network type and unknown types answer at once with a null deeplink.
 */
package com.smart.system.commonlib.module.dp;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.ads.installreferrer.api.DeeplinkClient;
import com.huawei.hms.ads.installreferrer.api.OnDeeplinkAcquiredListener;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.MainHandler;
import com.smart.system.commonlib.analysis.AnalysisResults;
import com.smart.system.commonlib.util.Logger;
import com.smart.system.commonlib.util.ValueHolder;

public class DpLoader {
    public static void request(DpRequest req, DpCallback callback) {
        // A missing callback or request ends the call silently, because there is nothing to report
        // to.
        if (callback == null || req == null) {
            return;
        }
        if (req.getType() == DpRequest.Type_SapiSdk) {
            DpRequest.DpSource source = req.getSource();
            if (source != null) {
                source.getName();
                throw null;
            } else {
                // Without a source there is nothing to fetch, so the caller gets a null deeplink
                // right away.
                callback.onDeeplink(null);
            }
        } else if (req.getType() == DpRequest.Type_Aphone) {
            DpRequest.DpExtra extra = req.getExtra();
            if (extra == null) {
                callback.onDeeplink(null);
                return;
            }

            // The IMEI is preferred when it is non-empty; otherwise the OAID is used, and each is
            // tagged with its kind.
            if (!TextUtils.isEmpty(req.getImei())) {
                new VivoBodyBean(req.getImei(), "IMEI", req.getChannel());
            } else {
                new VivoBodyBean(req.getOaid(), "OAID", req.getChannel());
            }
            extra.getName();
            throw null;
        } else if (req.getType() == DpRequest.Type_DolphinSdk) {
            // Checking the class by name first lets apps built without the install-referrer
            // library go to the failure path instead of hitting a missing-class error.
            if (CommonUtils.isClassExists("com.huawei.hms.ads.installreferrer.api.DeeplinkClient")) {
                // Set by whichever of the timeout, the listener or the exception handler runs
                // first; the others then see true and do nothing, so the callback fires once.
                ValueHolder<Boolean> handled = new ValueHolder<>(false);
                Runnable timeoutTask = () -> {
                    if (!handled.get()) {
                        handled.set(true);
                        Logger.debug("DpUtils", "huawei 延时dp请求超时");
                        callback.onResult(AnalysisResults.FAILED);
                    }
                };
                // Posted on the main handler with the request's timeout, which is 5000 ms unless
                // it was changed.
                MainHandler.getHandler().postDelayed(timeoutTask, req.getTimeoutMillis());

                DeeplinkClient deeplinkClient = new DeeplinkClient(AppContext.getContext(), new OnDeeplinkAcquiredListener() {
                    @Override
                    public boolean launchDeeplink(Uri uri) {
                        if (!handled.get()) {
                            handled.set(true);
                            // Cancelling the pending timeout here keeps it from later reporting
                            // FAILED after a deeplink has already arrived.
                            MainHandler.getHandler().removeCallbacks(timeoutTask);

                            if (Logger.isDebugEnabled()) {
                                Logger.debugFormat("DpUtils", "huawei 延时dp %s", uri);
                            }

                            if (uri != null) {
                                DpDataBean dpDataBean = new DpDataBean(uri.toString(), null);
                                // The callback's return value becomes the listener's answer to the
                                // client.
                                return callback.onDeeplink(dpDataBean);
                            } else {
                                return callback.onDeeplink(null);
                            }
                        } else {
                            // An answer that arrives after a timeout or an error is declined by
                            // returning false.
                            return false;
                        }
                    }
                });
                try {
                    Logger.debug("DpUtils", "获取huawei延时dp");
                    deeplinkClient.request();
                } catch (Throwable t) {
                    Logger.error("DpUtils", "获取huawei延时dp Throwable", t);
                    // If request() throws before another path has run, the timeout is removed and
                    // FAILED is reported at once instead of waiting out the delay.
                    if (!handled.get()) {
                        MainHandler.getHandler().removeCallbacks(timeoutTask);
                        handled.set(true);
                        callback.onResult(AnalysisResults.FAILED);
                    }
                }
            } else { // 未引入aar
                Logger.warn("DpUtils", "获取huawei延时dp 失败，请检查是否引入 huawei-ads-installreferrer.aar");
                // With the library absent the request fails immediately, and no timeout is
                // scheduled.
                callback.onResult(AnalysisResults.FAILED);
            }
        } else if (req.getType() == DpRequest.Type_NetworkRequest) {
            callback.onDeeplink(null);
        } else {
            callback.onDeeplink(null);
        }
    }
}
