/*
 * MainActivity is the home screen that every launch passes through. onCreate parses the launch
 * intent into IntentParams, inflates the layout and runs the privacy check. When access is
 * granted, it either hands off to MinorModeActivity or hosts the home feed fragment. It then shows
 * a splash ad or goes straight to onSplashFinished, loads config (after which it shows the ball
 * widget and reports activity) and routes deeplinks. After the splash, a chain of prompts shows at
 * most one of the rating, notification and minors dialogs. The authorized flag gates work in
 * onNewIntent and onResume, and notificationState carries a shown notification prompt over to
 * onResume.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.AppConfig;
import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.PrivacyPolicyHelper;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.RateHelper;
import com.smart.app.zhangtu.hotInfo.StartupHelper;
import com.smart.app.zhangtu.hotInfo.UmengSdkInitializer;
import com.smart.app.zhangtu.hotInfo.analysis.AnalysisManager;
import com.smart.app.zhangtu.hotInfo.databinding.AppActivityMainBinding;
import com.smart.app.zhangtu.hotInfo.minors.MinorsManager;
import com.smart.app.zhangtu.hotInfo.network.resp.CfgGetResponse;
import com.smart.app.zhangtu.hotInfo.util.AppDayCounter;
import com.smart.app.zhangtu.hotInfo.ui.HomeFragmentV2;
import com.smart.app.zhangtu.hotInfo.ui.NotificationSettings;
import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallBean;
import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallWidgetManager;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.DebugEnv;
import com.smart.system.commonlib.analysis.AnalysisResult;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.analysis.EventTracker;
import com.smart.system.commonlib.base.DeeplinkHandler;
import com.smart.system.commonlib.data.UserActiveData;
import com.smart.system.commonlib.module.console.ConsoleHelper;
import com.smart.system.commonlib.module.dp.DeeplinkSource;
import com.smart.system.commonlib.module.dp.DpCallback;
import com.smart.system.commonlib.module.dp.DpLoader;
import com.smart.system.commonlib.module.dp.DpRequest;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.adless.AdlessHelper;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.ui.launchWidget.NewsWidgetManager;
import com.smart.system.uikit.dialog.CustomDialog;
import com.ssui.appupgrade.impl.MyUpgrade;

import java.util.List;

public class MainActivity extends AbsSplashAdActivity {

    /**
     * Set by recreate() and read-then-cleared at the start of the next onCreate, so only that one
     * launch_home event reports relaunch=true.
     */
    private static boolean relaunchFlag;
    /**
     * Points to the most recently created instance; onDestroy clears it only if it still points to
     * itself, so an older instance destroyed after a newer one is created does not wipe the newer
     * reference.
     */
    private static MainActivity instance;

    private AppActivityMainBinding binding;
    private ViewGroup rootView;
    /**
     * Replaced on every onNewIntent, so onPause and onResume report the "from" value of the latest
     * intent rather than the first one.
     */
    private IntentParams intentParams;
    @Nullable
    private HomeFragmentV2.HomeFragmentHolder homeFragment;
    /**
     * True for 2000 ms after a back press the fragment did not consume; a second press in that
     * window finishes the activity.
     */
    private boolean exitPending = false;
    /**
     * Runs only the exit-window reset; its callbacks are removed when the activity finishes from a
     * back press and in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true in onAuthGranted; until then onNewIntent skips the splash and deeplink
     * handling, and onResume skips the ball widget.
     */
    private boolean authorized = false;
    /**
     * True when this launch granted access for the first time; it suppresses the splash ad and the
     * whole post-splash prompt chain.
     */
    private boolean firstAuth = false;
    /**
     * Index 0 is set to 1 when the notification prompt was shown, and index 1 holds the value from
     * onShown; onResume reports both once and resets index 0 to 0.
     */
    private int[] notificationState = new int[2];
    private DeeplinkHandler deepLinkHelper = new DeeplinkHandler();

    private void jumpMainFragment() {
        AppLogger.log(pageId, "jumpMainFragment ->");
        final HomeFragmentV2.HomeFragmentParams params = HomeFragmentV2.HomeFragmentParams.create();
        params.setPosId("YOUR_POS_ID");
        params.setFitsStatusBar(true);
        params.setFrom(intentParams.queryFrom);
        homeFragment = new HomeFragmentV2.HomeFragmentHolder(params);
        // commitAllowingStateLoss lets the transaction go through even if the auth callback fires
        // after state was saved, where a plain commit would throw an IllegalStateException.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, homeFragment.getFragment(), "MainFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Writing the timestamp here is what stops the rating prompt for good, because
     * showPositiveCommentDialogIfNeed only shows it while the stored value is still -1.
     */
    private void onRateClick(RateHelper.RateAction rateAction, final int aliveDays, DialogInterface dialog, int which) {
        dialog.dismiss();
        PreferenceHelper.putLong("last_guide_jump_market_time", System.currentTimeMillis());
        rateAction.openMarket(this);
        final Context context = getApplicationContext();
        final DataMap dataMap = DataMap.obtain();
        dataMap.putString("which", "positive");
        dataMap.putInt("aliveDays", aliveDays);
        dataMap.putString("appChannel", MyApplication.getChannel());
        EventTracker.onEvent(context, "show_comment_dialog", dataMap);
    }

    /**
     * Declining also writes the timestamp, so "later" blocks future prompts just as accepting
     * does; only the event's "which" value differs.
     */
    private void onRateLaterClick(final int aliveDays, DialogInterface dialog, int which) {
        dialog.dismiss();
        PreferenceHelper.putLong("last_guide_jump_market_time", System.currentTimeMillis());
        final Context context = getApplicationContext();
        final DataMap dataMap = DataMap.obtain();
        dataMap.putString("which", "negative");
        dataMap.putInt("aliveDays", aliveDays);
        dataMap.putString("appChannel", MyApplication.getChannel());
        EventTracker.onEvent(context, "show_comment_dialog", dataMap);
    }

    /**
     * 按需展示未成年人模式弹框
     */
    private boolean showMinorsDialogIfNeed() {
        // All three must hold: the intent's minorsAlert extra (default true), the config's
        // auto-show switch, and MinorsManager allowing a dialog. The dialog's own result is only
        // logged.
        boolean allow = intentParams.minorsAlert
                && AppConfig.getCfg().isMinorsModeAutoShow()
                && MinorsManager.getInstance().canShowDialog();
        AppLogger.logFormat(pageId, "showDialogIfNeed allow[%s]", allow);
        if(allow) {
            boolean alert = MinorsManager.getInstance().showDialog(this, null, rootView);
            AppLogger.logFormat(pageId, "showDialogIfNeed alert[%s]", alert);
        }
        return false;
    }

    /**
     * The callback receives whether an expiry reminder was shown. When the adless feature is off
     * or audit mode is on, it gets FALSE at once, so the prompt chain in onSplashFinished
     * continues.
     */
    private void checkAdlessExpiration(Callback<Boolean> callback) {
        if (!AppConfig.getCfg().isAdlessEnable() || InfoStreamManager.isAppMarketAuditMode()) {
            Callback.call(callback, Boolean.FALSE);
            return;
        }

        AdlessHelper.checkExpirationReminder(getActivity(), callback);
    }

    /**
     * 展示正向评论弹框
     */
    private boolean showPositiveCommentDialogIfNeed() {
        // A null action, meaning the channel has no rating target, skips the prompt. Otherwise the
        // prompt needs aliveDays >= 10, no stored prompt time (-1) and a supported market. For
        // example, 12 alive days, never prompted and a supported market shows the dialog and
        // returns true; 9 alive days logs lastTime -1 and supportMarketVersion false, then returns
        // false.
        RateHelper.RateAction rateAction = RateHelper.getRateAction(MyApplication.getChannel());
        if(rateAction != null) {
            boolean aliveDaysEnough;
            boolean longTimeNotAlert;
            boolean supportMarketVersion = false;
            final int aliveDays = AppDayCounter.getAliveDays();
            long lastTime = -1L;
            aliveDaysEnough = aliveDays >= 10;
            if(aliveDaysEnough) {
                lastTime = PreferenceHelper.getLong("last_guide_jump_market_time", -1L);
                longTimeNotAlert = lastTime == -1L;
                if(longTimeNotAlert) {
                    supportMarketVersion = rateAction.isMarketSupported(this);
                    if(supportMarketVersion) {
                        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setMessage("如果觉得我还不错，给个好评吧^_^");
                        builder.setPositiveButton("5星好评", (dialog, which) -> onRateClick(rateAction, aliveDays, dialog, which));
                        builder.setNegativeButton("以后再说", (dialog, which) -> onRateLaterClick(aliveDays, dialog, which));
                        // Not cancelable, so only the two buttons close the dialog, and both write
                        // the prompt timestamp.
                        builder.setCancelable(false);
                        builder.create().show();
                        return true;
                    }
                }
            }
            // Reached only when no dialog was shown; values not computed on the way keep their
            // initial -1 or false.
            AppLogger.log(pageId, "showPositiveCommentDialogIfNeed aliveDays:" + aliveDays + ", lastTime:" + lastTime + ", supportMarketVersion:"
                    + supportMarketVersion);
        }
        return false;
    }

    /**
     * 尝试展示天气入口气泡
     */
    private void showWeatherEntryIfNeed() {
        // Called from the config-loaded callback, so the balls come from the freshly loaded
        // config. onResume re-attaches and shows the widget, and onPause hides it.
        final List<BallBean> ballBeans = AppConfig.getCfg().getBalls();
        AppLogger.logFormat(pageId, "showWeatherEntryIfNeed ballBeans[%s]", ballBeans);
        BallWidgetManager.getInstance().attach(getActivity(), rootView);
        BallWidgetManager.getInstance().setBalls(ballBeans);
        BallWidgetManager.getInstance().show(getActivity());
    }

    /**
     * lastTime and aliveDays are only logged; the check runs whenever the network is available,
     * and the timestamp is written each time it starts. A true result does not stop the prompt
     * chain.
     */
    private boolean checkUpgrade() {
        long lastTime = PreferenceHelper.getLong("last_check_upgrade_time", 0L);
        long curTime = System.currentTimeMillis();
        int aliveDays = AppDayCounter.getAliveDays();
        AppLogger.log(pageId, "checkUpgrade lastTime:" + lastTime + ", curTime:" + curTime + ", aliveDays:" + aliveDays);
        boolean isNetworkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext());
        AppLogger.log(pageId, "checkUpgrade isNetworkAvailable:" + isNetworkAvailable);
        if (isNetworkAvailable) {
            // init must come before the setters and checVersion; onDestroy pairs it with unInit,
            // and dispatchKeyEvent lets MyUpgrade see key events first.
            MyUpgrade.getInstance().init(this);
            MyUpgrade.getInstance().setIsIncUpgrade(true);
            MyUpgrade.getInstance().setChannel(MyApplication.getChannel());
            MyUpgrade.getInstance().setAbi("armeabi-v7a,arm64-v8a");
            MyUpgrade.getInstance().checVersion();
            PreferenceHelper.putLong("last_check_upgrade_time", curTime);
            return true;
        }
        return false;
    }

    @Nullable
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Only debug builds take a deeplink from the intent's data URI, and URIs starting with
     * "hotinfointernal" are excluded. A null result makes onAuthGranted fall back to
     * deepLinkHelper.handleLaunch.
     */
    private String getDeeplinkFromIntent(Intent intent) {
        if(DebugEnv.isDebug() && intent != null) {
            Uri uri = intent.getData();
            if(uri != null) {
                final String str = uri.toString();
                if(!str.startsWith("hotinfointernal")) {
                    return str;
                }
            }
        }
        return null;
    }

    // ===================== 延迟拉活的逻辑 start==============================
    private void handleDelayedDeeplink(Callback<Void> callback) {
        final String channel = MyApplication.getChannel();
        if("huawei".equals(channel) || "huaweiads".equals(channel)) {
            handleHuaweiDelayedDp(callback);
        } else {
            AppLogger.logFormat(pageId, "handleDelayedDeeplink.channel:%s", channel);
        }
    }

    /**
     * 处理华为渠道延迟拉活的逻辑
     */
    private void handleHuaweiDelayedDp(Callback<Void> callback) {
        // Users with more than 2 active days are skipped, so days up to 2 still qualify. Any
        // non-empty stored date, from any earlier day, blocks a new request, because the check
        // tests for emptiness and not for equality with curDate.
        if(UserActiveData.getInstance().getActiveDays() > 2) {
            AppLogger.log(pageId, "handleDelayedDeeplink.活跃天数大于2天了，不在获取延迟dp");
            return;
        }
        final String curDate = DateUtils.DAY_FORMAT.get().format(DateUtils.now());
        final String startDpDate = PreferenceHelper.getString("start_delay_deeplink_date", null);
        AppLogger.logFormat(pageId, "handleDelayedDeeplink.curDate:%s, startDpDate:%s", curDate, startDpDate);
        if(TextUtils.isEmpty(startDpDate)) {
            final DpRequest request = new DpRequest();
            request.setType(DpRequest.Type_DolphinSdk);
            DpLoader.request(request, new DpCallback() {
                @Override
                public void onResult(AnalysisResult error) {
                    AppLogger.logFormat(pageId, "handleDelayedDeeplink.onError %s", error);
                }

                @Override
                public boolean onDeeplink(DeeplinkSource deeplinkSource) {
                    AppLogger.logFormat(pageId, "handleDelayedDeeplink.onSuccess %s", deeplinkSource);
                    if(deeplinkSource != null) {
                        boolean result = CommonUtils.openDeeplink(MainActivity.this, deeplinkSource.getDeeplink());
                        PreferenceHelper.putString("start_delay_deeplink_date", curDate);
                        return result;
                    }
                    return false;
                }
            });
        } else {
            AppLogger.log(pageId, "handleDelayedDeeplink.已经打开过延迟dp");
        }
    }
    // ===================== 延迟拉活的逻辑 end==============================

    @Override
    public void onSplashFinished(String scene) {
        if("onCreate".equals(scene)) {
            if (firstAuth) {
                return;
            }

            checkAdlessExpiration(new Callback<Boolean>() {
                @Override
                public void call(Boolean isShown) {
                    // The alive check guards this asynchronous callback against running after the
                    // activity has finished.
                    if (!isShown && CommonUtils.isActivityAlive(getActivity())) {
                        if (checkUpgrade()) {
                            AppLogger.log(pageId, "onSplashAdDismiss checkUpgrade");
                        }

                        if (showPositiveCommentDialogIfNeed()) {
                            AppLogger.log(pageId, "onSplashAdDismiss showPositiveCommentDialog");
                            return;
                        }

                        // A true return means the notification prompt was shown; onShown records
                        // it so that onResume, reached after returning from system settings, can
                        // report whether notifications are now enabled.
                        if (NotificationSettings.checkAndShowDialog(getActivity(), new NotificationSettings.TimesCallback() {
                            @Override
                            public void onShown(int times) {
                                notificationState[0] = 1;
                                notificationState[1] = times;
                            }
                        })) {
                            AppLogger.log(pageId, "onSplashAdDismiss NotificationSettings.check");
                            return;
                        }

                        showMinorsDialogIfNeed();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(MyUpgrade.getInstance().dispatchKeyEvent(event)) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * On the first press the fragment may consume the back event (false is passed), and otherwise
     * a toast opens a 2000 ms exit window. For example, presses at 0 s and 1.5 s finish the
     * activity, while a press at 2.5 s starts a new window. While the window is open, the fragment
     * is not consulted.
     */
    @Override
    public void onBackPressed() {
        if(exitPending) {
            handler.removeCallbacksAndMessages(null);
            finish();
        } else {
            if(homeFragment != null && homeFragment.onBackPressed(false)) {
                return;
            }

            Toast.makeText(this, "再次按返回键退出应用", Toast.LENGTH_SHORT).show();
            exitPending = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.log(pageId, "MainActivity.onConfigurationChanged newConfig:" + newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is cleared before super.onCreate reads it; onSaveInstanceState also clears
        // outState after super has filled it.
        CommonUtils.clearSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        instance = this;
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColorInt(Color.WHITE);
        immersionBar.init();

        final Intent intent = getIntent();
        intentParams = IntentParams.parse(intent);

        // Read into a local and reset at once, so later launches report false unless recreate()
        // sets the flag again.
        final boolean relaunch = relaunchFlag;
        relaunchFlag = false;
        AppLogger.logFormat(pageId, "MainActivity.onCreate {%s, Relaunch:%s} %s",
                Integer.toHexString(System.identityHashCode(this)),
                relaunch, intentParams);

        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        rootView = binding.getRoot();
        if (DebugLogUtil.isLogcatEnable()) {
            ConsoleHelper.show(this);
        }

        // 检查用户授权
        PrivacyPolicyHelper.checkUserAuth(this, new PrivacyPolicyHelper.AuthCallback() {
            @Override
            public void onAuthGranted(boolean firstAuth) {
                AppLogger.log(pageId, "onAuthSuccess first:" + firstAuth);
                authorized = true;
                MainActivity.this.firstAuth = firstAuth;
                rootView.setVisibility(View.VISIBLE);
                MyApplication.getInstance().initSdks();

                final boolean inMinorsMode = MinorsManager.getInstance().isMinorsModeOn();
                // With minors mode on, the activity forwards to MinorModeActivity and finishes;
                // none of the feed, splash, config or deeplink steps run.
                if (!inMinorsMode) {
                    // Resets the flag that startSettingActivity sets to true when leaving for
                    // settings.
                    InfoStreamManager.getInstance().setIsJumpOtherPage("YOUR_POS_ID", false);
                    // 跳转资讯页
                    jumpMainFragment();
                    UmengSdkInitializer.onAppStart(MainActivity.this);
                    AppLogger.log(pageId, "MainActivity.onCreate" +
                            " first:" +
                            firstAuth +
                            ", Build.VERSION.SDK_INT:" +
                            Build.VERSION.SDK_INT);
                    StartupHelper.init(getApplicationContext(), MainActivity.this);
                    // On the very first grant there is no splash ad, and onSplashFinished also
                    // returns early because firstAuth is true, so a first launch shows no
                    // post-splash prompts.
                    final boolean showSplashAd = (!firstAuth) && intentParams.showSplashAd && (!inMinorsMode);
                    AppLogger.log(pageId, "MainActivity.onCreate showSplashAd:" + showSplashAd);
                    if (showSplashAd) {
                        showSplashAd("onCreate", rootView);
                    } else {
                        onSplashFinished("onCreate");
                    }

                    AnalysisManager.getInstance().onHomeCreated();

                    AppConfig.getInstance().loadConfig(MyApplication.getInstance(), false, new AppConfig.ConfigCallback() {
                        @Override
                        public void onConfigLoaded(CfgGetResponse resp, int errorCode) {
                            // 添加小工具
                            showWeatherEntryIfNeed();

                            final CfgGetResponse.Cfg cfg = AppConfig.getCfg();
                            // A frequency of 0 makes this config-loaded callback report the
                            // matching active event; other values skip it here.
                            if (cfg.getUploadCustomActiveFrequency() == 0) {
                                //上报custom_active
                                AnalysisManager.getInstance().reportCustomActive();
                            }
                            if (cfg.getUploadCustomActiveNextDayFrequency() == 0) {
                                //上报custom_active_next_day
                                AnalysisManager.getInstance().reportCustomActiveNextDay();
                            }
                        }
                    });

                    final String deeplink = getDeeplinkFromIntent(getIntent());
                    AppLogger.logFormat(pageId, "xiaomiDelayDeeplink %s", deeplink);
                    if(deeplink != null) {
                        CommonUtils.openDeeplink(getActivity(), deeplink);
                    } else {
                        deepLinkHelper.handleLaunch(MainActivity.this);
                    }
                    // Runs after loadConfig is started, with a scene tag naming this caller.
                    AppConfig.getInstance().requestConfig(MyApplication.getInstance(), "MainActivityOnCreate");
                    //刷新组件消息
                    NewsWidgetManager.getInstance().refreshWidget(intent, true);

                    // Called with a null callback; the delayed deeplink flow never uses it.
                    handleDelayedDeeplink(null);
                } else {
                    MinorModeActivity.start(getActivity());
                    finish();
                }
            }

            @Override
            public void onAuthError(String msg) {
                finish();
            }

            @Override
            public void onPureModeChosen(boolean oldMode) {
                PureInfoActivity.start(getActivity(), !oldMode);
                finish();
            }
        });

        final Context context = getApplicationContext();
        final DataMap dataMap = DataMap.obtain();
        dataMap.putString("from", intentParams.queryFrom);
        dataMap.putString("scene", "onCreate");
        // The authority is sent under the key "uriHost" here, while onNewIntent sends it under
        // "uriAuthority".
        dataMap.putString("uriHost", intentParams.uriAuthority);
        dataMap.putString("uriPath", intentParams.uriPath);
        dataMap.putBoolean("relaunch", relaunch);
        EventTracker.onEvent(context, "launch_home", dataMap);
    }

    @Override
    protected void onDestroy() {
        // The teardown undoes onCreate's setup: it drops the pending exit reset, releases the
        // upgrader, ball widget and fragment, and hides the debug console.
        super.onDestroy();
        AppLogger.log(pageId, "MainActivity.onDestroy");
        handler.removeCallbacksAndMessages(null);
        MyUpgrade.getInstance().unInit(false);
        BallWidgetManager.getInstance().release(getActivity());
        if(homeFragment != null) {
            homeFragment.release();
        }
        if(instance == this) {
            instance = null;
        }
        if (DebugLogUtil.isLogcatEnable()) {
            ConsoleHelper.dismiss(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces intentParams entirely, so later lifecycle events report its
        // values.
        this.intentParams = IntentParams.parse(intent);
        AppLogger.log(pageId, "MainActivity.onNewIntent " + intentParams);
        // A splash shown here uses the "onNewIntent" scene, so onSplashFinished does not rerun the
        // prompt chain afterwards.
        if(authorized && intentParams.showSplashAd) {
            showSplashAd("onNewIntent", rootView);
        }

        if(authorized) {
            this.deepLinkHelper.handleNewIntent(this, intent);
        }

        final Context context = getApplicationContext();
        final DataMap dataMap = DataMap.obtain();
        dataMap.putString("from", intentParams.queryFrom);
        dataMap.putString("scene", "onNewIntent");
        dataMap.putString("uriAuthority", intentParams.uriAuthority);
        dataMap.putString("uriPath", intentParams.uriPath);
        dataMap.putBoolean("relaunch", false);
        EventTracker.onEvent(context, "launch_home", dataMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hidden on pause and shown again in onResume, but only once access is granted.
        BallWidgetManager.getInstance().hide(getActivity());
        Context context = getApplicationContext();
        DataMap dataMap = DataMap.obtain();
        dataMap.putString("from", this.intentParams.queryFrom);
        dataMap.putString("scene", "onPause");
        EventTracker.onEvent(context, "launch_home", dataMap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.log(pageId, "onRequestPermissionsResult requestCode:" + requestCode +
                ", permissions:" + permissions +
                ", grantResults:" + grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the notification result once per shown prompt, then resets the marker so later
        // resumes do not report it again.
        if(notificationState[0] == 1) {
            boolean enabled = NotificationSettings.isNotificationEnabled();
            AppLogger.log(pageId, "onResume areNotificationsEnabled: " + enabled);
            final DataMap extraData = DataMap.obtain();
            extraData.putInt("enabled", enabled ? 1 : 0);
            extraData.putInt("times", notificationState[1]);
            EventTracker.onEvent(this, "notification_setting_result", extraData);
            notificationState[0] = 0;

        }
        if(this.authorized) {
            BallWidgetManager.getInstance().attach(getActivity(), rootView);
            BallWidgetManager.getInstance().show(getActivity());
        }

        // Binds text-to-speech to the root view on every resume.
        TextToSpeechControlManager.getInstance().bind(this, binding.getRoot(), 998);

        Context context = getApplicationContext();
        DataMap dataMap = DataMap.obtain();
        dataMap.putString("from", this.intentParams.queryFrom);
        dataMap.putString("scene", "onResume");
        EventTracker.onEvent(context, "launch_home", dataMap);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared after super has written to it, so the cleared bundle is what gets saved.
        CommonUtils.clearSavedState(outState);
        AppLogger.log(pageId, "MainActivity.onSaveInstanceState outState:" + outState);
    }

    @Override
    public void recreate() {
        super.recreate();
        AppLogger.log(pageId, "MainActivity.recreate");
        // Marks the next onCreate as a relaunch for the launch_home event.
        relaunchFlag = true;
    }

    /**
     * 打开设置界面
     *
     * @param v view
     */
    @Keep
    public void startSettingActivity(View v) {
        InfoStreamManager.getInstance().setIsJumpOtherPage("YOUR_POS_ID", true);
        Intent intent = new Intent("com.smart.app.zhangtu.hotInfo.ACTION_START_SETTING_ACTIVITY");
        // Restricting the package makes the implicit action resolve only inside this app.
        intent.setPackage(getPackageName());
        startActivity(intent);
        EventTracker.onEvent(this, "click_setting");
    }

    /**
     * Both flags default to true when the intent or its extras are missing; the string fields stay
     * null when the intent is null.
     */
    private static class IntentParams {
        String uriAuthority;
        String queryFrom;
        String uriPath;
        boolean showSplashAd = true;
        boolean minorsAlert = true;

        /*
         * 解析跳转到Main页面的intent
         */
        private static IntentParams parse(@Nullable Intent intent) {
            final IntentParams params = new IntentParams();
            if(intent != null) {
                final Uri data = intent.getData();
                final String queryFrom = intent.getStringExtra("from");
                // The "from" extra takes priority; otherwise the value comes from
                // CommonUtils.getStringParam with "other" as its default.
                if(queryFrom != null) {
                    params.queryFrom = queryFrom;
                } else {
                    params.queryFrom = CommonUtils.getStringParam(intent, "from", "other");
                }
                // The path and authority are filled only when the intent carries a data URI, and
                // stay null otherwise.
                if (data != null) {
                    params.uriPath = data.getPath();
                    params.uriAuthority = data.getAuthority();
                }
                params.showSplashAd = intent.getBooleanExtra("showSplashAd", true) ;
                params.minorsAlert = intent.getBooleanExtra("minorsAlert", true) ;
            }
            return params;
        }

        @Override
        public String toString() {
            return "IntentParams{" +
                    "uriAuthority='" + uriAuthority + '\'' +
                    ", queryFrom='" + queryFrom + '\'' +
                    ", uriPath='" + uriPath + '\'' +
                    ", showSplashAd=" + showSplashAd +
                    ", minorsAlert=" + minorsAlert +
                    '}';
        }
    }
}
