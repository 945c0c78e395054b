/*
 * Shows a cancelable feedback prompt. Its positive button dismisses the prompt and passes null to
 * the callback through Callback.call, leaving whatever follows to the callback. The negative
 * button only dismisses.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.app.Activity;

import com.smart.system.commonlib.Callback;
import com.smart.system.uikit.dialog.CustomDialog;

public class WechatFeedbackDialog {
    public static void show(final Activity activity, final Callback<Void> callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("您有什么建议来微信和我们说说吧～");
        builder.setPositiveButton("启动微信", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            Callback.call(callback, null);
        });
        builder.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss());
        builder.setCancelable(true);

        CustomDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
