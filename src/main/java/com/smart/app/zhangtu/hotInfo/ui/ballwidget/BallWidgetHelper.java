/*
 * Decides which configured balls can be shown and opens them. prepareBalls must run over a list
 * before isShowable is asked, because openable starts false and only prepareBalls sets it.
 */
package com.smart.app.zhangtu.hotInfo.ui.ballwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.smart.system.commonlib.CommonUtils;

import java.util.List;

public class BallWidgetHelper {

    /**
     * Marks each ball whose deeplink an activity on the device can open.
     */
    public static void prepareBalls(Context context, List<BallBean> balls) {
        if (balls == null) {
            return;
        }
        for (BallBean bean : balls) {
            if (bean != null) {
                // An empty deeplink is rejected before parsing; otherwise the ball counts as
                // openable only when the package manager resolves an activity for a view intent on
                // that URI.
                bean.openable = !TextUtils.isEmpty(bean.getDeeplink())
                        && new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDeeplink())).resolveActivity(context.getPackageManager()) != null;
            }
        }
    }

    public static boolean isShowable(BallBean bean) {
        // A ball needs both a non-empty name and a resolved deeplink.
        return bean != null && !TextUtils.isEmpty(bean.getName()) && bean.openable;
    }

    public static void openBall(Activity activity, BallBean bean) {
        CommonUtils.openDeeplink(activity, bean.getDeeplink());
    }
}
