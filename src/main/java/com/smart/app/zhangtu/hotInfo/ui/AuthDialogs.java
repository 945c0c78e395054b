/*
 * Builds the consent text and shows it in a platform AlertDialog whose two buttons report to a
 * DialogListener.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.smart.app.zhangtu.hotInfo.R;

/**
 * The user agreement and privacy policy consent dialog.
 */
public class AuthDialogs {

    public interface DialogListener {
        void onConfirm();

        /**
         * Empty by default, so callers that only act on agreement implement onConfirm alone.
         */
        default void onCancel() {
        }
    }

    public static String getContent(Activity activity) {
        return "欢迎使用" + activity.getString(R.string.app_name) + "！\n"
                + "在使用前，请阅读《用户协议》和《隐私政策》。为向你推荐资讯、天气和工具，我们会在你同意后收集设备信息和使用记录，"
                + "并只用于这些服务。\n"
                + "点击“同意”即表示你已阅读并同意上述条款；不同意时，你仍可以浏览不含个性化推荐的资讯。";
    }

    public static void show(Activity activity, String okText, String cancelText, String content, boolean cancelable,
                            DialogListener listener) {
        // No cancel listener is set, so when cancelable is true and the dialog is dismissed with
        // the back key, neither onConfirm nor onCancel is called.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .show();
    }
}
