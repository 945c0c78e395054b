/*
 * Builds the settings screen and keeps its text sizes in step with the chosen font scale. onCreate
 * inflates the layout and sends most item clicks to one onClick dispatcher. It shows or hides the
 * help, QQ, WeChat and feedback items depending on whether the remote config supplies their
 * values. It binds each switch to a preference key, and when the config lists floating balls it
 * adds a master switch and a row for each ball. It then collects every scalable TextView in
 * textViews and stores an unscaled size for each in baseTextSizes, and onFontScaleChanged rescales
 * them by index, so the two must stay the same length and order.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.AppConfig;
import com.smart.app.zhangtu.hotInfo.FeedbackHandler;
import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;
import com.smart.app.zhangtu.hotInfo.databinding.AppActivitySettingBinding;
import com.smart.app.zhangtu.hotInfo.minors.MinorUtils;
import com.smart.app.zhangtu.hotInfo.minors.ReadMeActivity;
import com.smart.app.zhangtu.hotInfo.network.resp.CfgGetResponse;
import com.smart.app.zhangtu.hotInfo.util.AppDayCounter;
import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallBean;
import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallWidgetHelper;
import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallWidgetManager;
import com.smart.app.zhangtu.hotInfo.ui.WechatFeedbackDialog;
import com.smart.app.zhangtu.hotInfo.ui.tools.MoreToolsActivity;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.analysis.EventTracker;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.LoginManager;
import com.smart.system.commonlib.push.PushManager;
import com.smart.system.commonlib.util.BrowserUtils;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.baiducpu.CpuNativeDataLoader;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class SettingActivity extends BaseActivity implements FontScaleSetting.OnFontScaleChangedListener, View.OnClickListener {
    /**
     * Unscaled pixel size for each TextView, at the same index as in textViews; filled at the end
     * of onCreate.
     */
    private float[] baseTextSizes;
    @Nullable
    private FeedbackHandler.Action actionHandler;
    /**
     * Passed to MinorUtils.show as the parent for the minors-mode UI.
     */
    private RelativeLayout contentLayout;

    /**
     * Appends the key to a custom-scheme URI and returns false when startActivity throws, for
     * example ActivityNotFoundException when no installed app handles the scheme.
     */
    private boolean openQqChat(String qqKey) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qqKey));
        try {
            startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Every action is tracked with the "setting" scene, but only ACTION_READ_MORE opens
     * ReadMeActivity.
     */
    private void handleMinorAction(int action) {
        if (action == MinorUtils.ACTION_READ_MORE) {
            ReadMeActivity.start(this);
        }
        HotInfoAnalysis.trackMinorsAction("setting", action);
    }

    /**
     * Reports the master switch's current state along with the click, so the event shows whether
     * balls were enabled at the time.
     */
    private void onBallItemClick(BallBean bean, SettingItemSwitch itemSwitch, View v) {
        BallWidgetHelper.openBall(getActivity(), bean);
        HotInfoAnalysis.trackBallClick(bean, null, "setting", null, itemSwitch.getSwitch().isChecked());
    }

    /**
     * Builds a nickname and openid from the first six characters of the CpuNativeDataLoader user
     * id, adds the logged-in user id when there is one, and posts the result as form data to the
     * configured feedback URL in BrowserActivity. The click is tracked only after the browser has
     * been started.
     */
    private void openFeedback() {
        CfgGetResponse.Cfg cfg = AppConfig.getCfg();
        final String url = cfg.getFeedbackUrl();
        String thirdOpenId = CpuNativeDataLoader.getUserId(this);
        // Truncation example: "abcdef1234" becomes "abcdef", giving nickname "热心用户_abcdef"; ids of
        // six characters or fewer are used whole.
        if (thirdOpenId.length() > 6) {
            thirdOpenId = thirdOpenId.substring(0, 6);
        }
        String fakeNick = "热心用户_" + thirdOpenId;
        String fakeAvatar = "https://txc.qq.com/static/desktop/img/products/def-product-logo.png";
        AppLogger.debug(pageId, "openId:" + thirdOpenId);

        String userId = null;
        LoginInfoBean loginInfoBean = LoginManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            userId = loginInfoBean.getUserId();
        }

        // When no one is logged in, uid is sent with an empty value rather than being left out.
        String params = "nickname=" + fakeNick +
                "&avatar=" + fakeAvatar +
                "&openid=" + thirdOpenId +
                "&uid=" + (userId == null ? "" : userId);
        BrowserActivityParams browserParams = BrowserActivityParams.create();
        browserParams.setUrl(url);
        browserParams.setPostData(params);
        browserParams.setConfig(BrowserUtils.getDefaultConfig(getContext()));
        BrowserActivity.start(getActivity(), browserParams);

        DataMap dataMap = DataMap.create();
        dataMap.append("scene", "setting");
        EventTracker.onEvent(getContext(), "click_feedback", dataMap);
    }

    /**
     * This activity is passed as the listener, so the chosen scale comes back through
     * onFontScaleChanged.
     */
    private void showFontScaleDialog(View view) {
        FontScaleSetting.getInstance().showDialog(this, "setting", this);
    }

    /**
     * A toast asks the user to install the QQ client whenever openQqChat reports that the chat
     * could not be started.
     */
    private void contactQq(View view) {
        CfgGetResponse.Cfg cfg = AppConfig.getCfg();
        String qqKey = cfg.getQqKey();
        if (!openQqChat(qqKey)) {
            Toast.makeText(this, "请先安装手Q客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The config is read inside the callback, so the WeChat service opens with the values current
     * when the dialog is confirmed.
     */
    private void contactWechat(View view) {
        WechatFeedbackDialog.show(getActivity(), new Callback<Void>() {
            @Override
            public void call(Void unused) {
                CfgGetResponse.Cfg cfg = AppConfig.getCfg();
                openWechatCustomerService(getActivity(),
                        cfg.getWxAppId(), cfg.getWxCorpId(), cfg.getWxCustomerServiceUrl());
            }
        });
    }

    private void onClickBack(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        if (actionHandler != null) {
            actionHandler.perform(this);
        }
    }

    /**
     * Compares the API level that the installed WeChat supports with the SDK's customer-service
     * constant; below that level it shows a toast instead of sending the request.
     */
    public static void openWechatCustomerService(Context context, String appId, String corpId, String customerUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        final int flag = api.getWXAppSupportAPI();
        if (flag >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;//企业ID
            req.url = customerUrl;//客服URL
            api.sendReq(req);
        } else {
            Toast.makeText(context, "请先安装微信客户端或升级最新版本", Toast.LENGTH_LONG).show();
        }
    }

    private List<TextView> textViews = null;
    private AppActivitySettingBinding binding;

    /**
     * All three must hold: a handler exists, the app has been alive at least 10 days or debug
     * logging is on, and the handler says it is available. For example, 9 alive days in a
     * non-debug build hides the item.
     */
    private boolean isHelpAvailable() {
        return actionHandler != null && (AppDayCounter.getAliveDays() >= 10 || AppLogger.isDebug()) && actionHandler.isAvailable(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the binding fields; views with no matching
        // branch are ignored.
        if (binding.itemMinors == v) {
            MinorUtils.show(this, false, action -> handleMinorAction(action), contentLayout, false);
        } else if (binding.itemFeedback == v) {
            openFeedback();
        } else if (v == binding.itemQq) {
            contactQq(v);
        } else if (v == binding.itemHelp) {
            onHelpClick(v);
        } else if (v == binding.itemWechat) {
            contactWechat(v);
        } else if (v == binding.btnBack) {
            onClickBack(v);
        } else if (v == binding.itemAbout) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (v == binding.itemFontScale) {
            showFontScaleDialog(v);
        } else if (v == binding.itemMoreTools) {
            MoreToolsActivity.start(getActivity(), "setting");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(getActivity());
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarColor("#F2F2F2");
        statusBar.init();
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The status bar is transparent, so the title bar is pushed down by the status bar height
        // to stay clear of it.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
        lp.topMargin = ViewUtils2.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(lp);
        contentLayout = findViewById(R.id.app_content_layout);

        binding.btnBack.setOnClickListener(this);
        binding.itemFontScale.setOnClickListener(this);
        binding.itemMinors.setOnClickListener(this);
        binding.itemAbout.setOnClickListener(this);
        binding.itemQq.setOnClickListener(this);
        binding.itemFeedback.setOnClickListener(this);
        binding.itemWechat.setOnClickListener(this);
        binding.itemHelp.setOnClickListener(this);
        binding.itemPushNews.setOnClickListener(this);
        binding.itemPushWeather.setOnClickListener(this);
        binding.itemMoreTools.setOnClickListener(this);

        //需要随字体缩放调整大小的文字
        textViews = CommonUtils.newArrayList(binding.titleText,
                binding.itemFontScale.getTitleTextView(),
                binding.itemFontScale.getValueTextView(),
                binding.itemPersonalRecommend.getTitleTextView(),
                binding.itemMinors.getTitleTextView(),
                binding.itemAbout.getTitleTextView(),
                binding.itemQq.getTitleTextView(),
                binding.itemWechat.getTitleTextView(),
                binding.itemHelp.getTitleTextView(),
                binding.itemFeedback.getTitleTextView(),
                binding.itemPushNews.getTitleTextView(),
                binding.itemPushWeather.getTitleTextView(),
                binding.itemToolbox.getTitleTextView(),
                binding.itemMoreTools.getTitleTextView());

        if (AppConfig.isPushHidden(false)) {
            // 隐藏推送
            binding.itemPushNews.setVisibility(View.GONE);
            binding.itemPushWeather.setVisibility(View.GONE);
        } else {
            binding.itemPushNews.setVisibility(View.VISIBLE);
            binding.itemPushWeather.setVisibility(View.VISIBLE);
        }

        // The font-scale item, the four setting groups and the ball container all get the same
        // white background through ViewUtils2.
        List<View> viewList = CommonUtils.newArrayList(binding.itemFontScale,
                binding.settingGroup1,binding.settingGroup2,binding.settingGroup3,
                binding.settingGroup4,binding.ballContainer);
        for(int i = 0; i < viewList.size(); i++) {
            ViewUtils2.setGradientDrawable(viewList.get(i), 0, Color.WHITE, Color.WHITE, Color.WHITE);
        }

        // This scale is read once and used again at the end of onCreate to work out the unscaled
        // text sizes.
        float fontScale = FontScaleSetting.getInstance().getFontScale(getActivity());
        binding.itemFontScale.setValue(FontScaleSetting.getInstance().getFontScaleDes(fontScale));
        SmartInfoStream.isAppMarketAuditMode(true);
        // This must be assigned before isHelpAvailable runs, because that method reads it.
        actionHandler = FeedbackHandler.forChannel(MyApplication.getChannel());
        final boolean helpAvailable = isHelpAvailable();
        CfgGetResponse.Cfg cfg = AppConfig.getCfg();
        // The WeChat item needs all three config values to be non-empty, the QQ item needs both
        // the number and the key, and the feedback item needs only the URL.
        final boolean wechatAvailable = !TextUtils.isEmpty(cfg.getWxAppId()) && !TextUtils.isEmpty(cfg.getWxCorpId()) && !TextUtils.isEmpty(cfg.getWxCustomerServiceUrl());
        final boolean qqAvailable = !TextUtils.isEmpty(cfg.getQq()) && !TextUtils.isEmpty(cfg.getQqKey());
        final boolean feedbackAvailable = !TextUtils.isEmpty(cfg.getFeedbackUrl());

        if (helpAvailable) {
            binding.itemHelp.setVisibility(View.VISIBLE);
        } else {
            binding.itemHelp.setVisibility(View.GONE);
        }

        if (wechatAvailable) {
            binding.itemWechat.setVisibility(View.VISIBLE);
        } else {
            binding.itemWechat.setVisibility(View.GONE);
        }

        if (qqAvailable) {
            binding.itemQq.setVisibility(View.VISIBLE);
            // Shows the configured number with a "QQ:" prefix as the item's value.
            binding.itemQq.setValue("QQ:" + cfg.getQq());
        } else {
            binding.itemQq.setVisibility(View.GONE);
        }

        if (feedbackAvailable) {
            binding.itemFeedback.setVisibility(View.VISIBLE);
        } else {
            binding.itemFeedback.setVisibility(View.GONE);
        }

        //个性化推荐
        boolean value = PreferenceHelper.getBoolean("personalized_recommendation", true);
        // Defaults to on; each toggle is saved and applied to SmartInfoStream at once.
        binding.itemPersonalRecommend.getSwitch().setChecked(value);
        binding.itemPersonalRecommend.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean value) {
                PreferenceHelper.putBoolean("personalized_recommendation", value);
                SmartInfoStream.setPersonalRecommend(value);
            }
        });

        boolean pushNews = PreferenceHelper.getBoolean("setting_push_news", true);
        binding.itemPushNews.getSwitch().setChecked(pushNews);
        binding.itemPushNews.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // PushManager is enabled or disabled immediately, but the preference is written
                // only when the server update reports success, so after a failure the screen
                // reopens with the old stored state.
                PushManager.getInstance().setEnabled(isChecked);
                PushManager.getInstance().updateSwitches(isChecked ? 1 : 0, null, new Callback<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if (success) {
                            PreferenceHelper.putBoolean("setting_push_news", isChecked);
                        }
                    }
                });
            }
        });

        boolean pushWeather = PreferenceHelper.getBoolean("setting_push_weather", true);
        binding.itemPushWeather.getSwitch().setChecked(pushWeather);
        binding.itemPushWeather.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same as news, but the weather value goes in the second slot, null goes in the
                // first, and PushManager.setEnabled is not called.
                PushManager.getInstance().updateSwitches(null, isChecked ? 1 : 0, new Callback<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if(success) {
                            PreferenceHelper.putBoolean("setting_push_weather", isChecked);
                        }
                    }
                });
            }
        });

        // When no preference has been saved, the config's home-page toolbox flag is the default.
        boolean toolboxOnHomepage = PreferenceHelper.getBoolean("setting_toolbox_on_homepage", AppConfig.getCfg().isHomePageToolsBoxEnabled());
        binding.itemToolbox.getSwitch().setChecked(toolboxOnHomepage);
        binding.itemToolbox.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBoolean("setting_toolbox_on_homepage", isChecked);
            }
        });

        // prepareBalls runs on the list before the emptiness check; the whole ball section is
        // built only when the list is non-empty.
        List<BallBean> balls = AppConfig.getCfg().getBalls();
        BallWidgetHelper.prepareBalls(getContext(), balls);
        if (!CommonUtils.isEmpty(balls)) {
            final int padH = ViewUtils2.dp2px(getContext(), 12);
            final int padV = ViewUtils2.dp2px(getContext(), 12);

            // The master switch is built in code with a 50dp minimum height and 12dp padding to
            // match the rows around it; it defaults to enabled.
            SettingItemSwitch settingItemSwitch = new SettingItemSwitch(getContext(), null);
            settingItemSwitch.setMinimumHeight(ViewUtils2.dp2px(getContext(), 50));
            settingItemSwitch.setPadding(padH, padV, padH, padV);
            settingItemSwitch.setBackgroundResource(R.drawable.app_bg_setting_item);
            settingItemSwitch.setTitle("在首页显示悬浮球");
            settingItemSwitch.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sh_text_size_setting_item));
            settingItemSwitch.setChecked(PreferenceHelper.getBoolean("ball_widget_enable", true));
            settingItemSwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PreferenceHelper.putBoolean("ball_widget_enable", isChecked);
                    HotInfoAnalysis.trackBallWidgetSwitch(isChecked);
                    // The preference, the analytics event and the manager are all updated on each
                    // toggle, with a fixed label passed as the first argument.
                    BallWidgetManager.getInstance().setEnabled("onCheckedChanged", isChecked);
                }
            });
            ViewGroup.LayoutParams switchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.ballContainer.addView(settingItemSwitch, switchParams);
            // Added before baseTextSizes is filled, so this title is included in later rescaling.
            textViews.add(settingItemSwitch.getTitleTextView());

            for (int i = 0; i < balls.size(); i++) {
                BallBean bean = balls.get(i);
                // Balls that are not showable are skipped, so there may be fewer rows than balls.
                if (!BallWidgetHelper.isShowable(bean)) {
                    continue;
                }
                SettingItem item = new SettingItem(getContext(), null);
                item.setTitleText(bean.getName());
                item.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sh_text_size_setting_item));

                item.setMinimumHeight(ViewUtils2.dp2px(getContext(), 50));
                item.setPadding(padH, padV, padH, padV);
                item.setBackgroundResource(R.drawable.app_bg_setting_item);
                // The lambda captures this row's bean and the master switch so that the click can
                // report the switch's state.
                item.setOnClickListener(v -> onBallItemClick(bean, settingItemSwitch, v));
                ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.ballContainer.addView(item, itemParams);
                textViews.add(item.getTitleTextView());
            }
        }

        //保存各文字未经缩放的原始大小
        baseTextSizes = new float[textViews.size()];
        // Divides the current size by the current scale to recover the unscaled size, so text that
        // is 18px at scale 1.2 is stored as 15.
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            AppLogger.debug(pageId, "tv:" + tv.getText() + " -> " + tv.getTextSize() + "，fontScale： " + fontScale);
            baseTextSizes[i] = tv.getTextSize() / fontScale;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFontScaleChanged(float fontScale) {
        AppLogger.debugFormat(pageId, "onFontScaleChanged fontScale:%.2f", fontScale);
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizes[i] *fontScale);
            AppLogger.debugFormat(pageId, "onFontScaleChanged text:%s, 标准size:%.2f", tv.getText(), baseTextSizes[i]);
        }

        // Refreshes the displayed scale description so that it matches the new value.
        binding.itemFontScale.setValue(FontScaleSetting.getInstance().getFontScaleDes(fontScale));
    }

}
