/*
 * Acts as an invisible trampoline for opening deeplinks. startActivity puts the links into an
 * intent extra and launches this activity, adding a new-task flag when the caller is not an
 * Activity. onCreate tries each link in order with CommonUtils.openDeeplink, logs the result of
 * each attempt, and then always finishes.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.system.commonlib.CommonUtils;

public class TransferActivity extends Activity {
    public static void startActivity(Context context, String...deeplinks) {
        AppLogger.debugFormat("TransferActivity", "startActivity context:%s, deeplinks:%s", context, deeplinks);
        Intent intent = new Intent();
        intent.setClass(context, TransferActivity.class);
        intent.putExtra("deeplinks", deeplinks);
        // Starting an activity from a non-Activity context such as an Application or Service
        // requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        AppLogger.debug("TransferActivity", "onCreate intent:" + intent);
        if(intent != null) {
            String[] deeplinks = intent.getStringArrayExtra("deeplinks");
            AppLogger.debug("TransferActivity", "deeplinks:" + deeplinks);
            if(deeplinks != null) {
                // Every link is tried whatever the earlier results were; a failure is only logged.
                for(int i = 0; i < deeplinks.length; i++) {
                    String deeplink = deeplinks[i];
                    AppLogger.debug("TransferActivity", "ret:" + CommonUtils.openDeeplink(this, deeplink) + ", deeplink:" + deeplink);
                }
            }
        }

        // Runs even when the intent or the extra is missing, so the activity never stays on
        // screen.
        finish();
    }
}
