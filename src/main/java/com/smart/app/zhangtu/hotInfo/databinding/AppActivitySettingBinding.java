package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;

/**
 * View binding of app_activity_setting.xml (hand-written, in the style of generated ViewBinding).
 */
public final class AppActivitySettingBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final LinearLayout settingGroup1;
    @NonNull
    public final LinearLayout settingGroup2;
    @NonNull
    public final LinearLayout settingGroup3;
    @NonNull
    public final LinearLayout settingGroup4;
    @NonNull
    public final LinearLayout ballContainer;
    @NonNull
    public final SettingItem itemFontScale;
    @NonNull
    public final SettingItem itemMinors;
    @NonNull
    public final SettingItem itemAbout;
    @NonNull
    public final SettingItem itemQq;
    @NonNull
    public final SettingItem itemFeedback;
    @NonNull
    public final SettingItem itemWechat;
    @NonNull
    public final SettingItem itemHelp;
    @NonNull
    public final SettingItem itemMoreTools;
    @NonNull
    public final SettingItemSwitch itemPersonalRecommend;
    @NonNull
    public final SettingItemSwitch itemPushNews;
    @NonNull
    public final SettingItemSwitch itemPushWeather;
    @NonNull
    public final SettingItemSwitch itemToolbox;

    private AppActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout titleBar, @NonNull TextView titleText, @NonNull TextView btnBack, @NonNull LinearLayout settingGroup1, @NonNull LinearLayout settingGroup2, @NonNull LinearLayout settingGroup3, @NonNull LinearLayout settingGroup4, @NonNull LinearLayout ballContainer, @NonNull SettingItem itemFontScale, @NonNull SettingItem itemMinors, @NonNull SettingItem itemAbout, @NonNull SettingItem itemQq, @NonNull SettingItem itemFeedback, @NonNull SettingItem itemWechat, @NonNull SettingItem itemHelp, @NonNull SettingItem itemMoreTools, @NonNull SettingItemSwitch itemPersonalRecommend, @NonNull SettingItemSwitch itemPushNews, @NonNull SettingItemSwitch itemPushWeather, @NonNull SettingItemSwitch itemToolbox) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.btnBack = btnBack;
        this.settingGroup1 = settingGroup1;
        this.settingGroup2 = settingGroup2;
        this.settingGroup3 = settingGroup3;
        this.settingGroup4 = settingGroup4;
        this.ballContainer = ballContainer;
        this.itemFontScale = itemFontScale;
        this.itemMinors = itemMinors;
        this.itemAbout = itemAbout;
        this.itemQq = itemQq;
        this.itemFeedback = itemFeedback;
        this.itemWechat = itemWechat;
        this.itemHelp = itemHelp;
        this.itemMoreTools = itemMoreTools;
        this.itemPersonalRecommend = itemPersonalRecommend;
        this.itemPushNews = itemPushNews;
        this.itemPushWeather = itemPushWeather;
        this.itemToolbox = itemToolbox;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivitySettingBinding bind(@NonNull View rootView) {
        return new AppActivitySettingBinding((RelativeLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.titleBar),
                (TextView) rootView.findViewById(R.id.titleText),
                (TextView) rootView.findViewById(R.id.btnBack),
                (LinearLayout) rootView.findViewById(R.id.settingGroup1),
                (LinearLayout) rootView.findViewById(R.id.settingGroup2),
                (LinearLayout) rootView.findViewById(R.id.settingGroup3),
                (LinearLayout) rootView.findViewById(R.id.settingGroup4),
                (LinearLayout) rootView.findViewById(R.id.ballContainer),
                (SettingItem) rootView.findViewById(R.id.itemFontScale),
                (SettingItem) rootView.findViewById(R.id.itemMinors),
                (SettingItem) rootView.findViewById(R.id.itemAbout),
                (SettingItem) rootView.findViewById(R.id.itemQq),
                (SettingItem) rootView.findViewById(R.id.itemFeedback),
                (SettingItem) rootView.findViewById(R.id.itemWechat),
                (SettingItem) rootView.findViewById(R.id.itemHelp),
                (SettingItem) rootView.findViewById(R.id.itemMoreTools),
                (SettingItemSwitch) rootView.findViewById(R.id.itemPersonalRecommend),
                (SettingItemSwitch) rootView.findViewById(R.id.itemPushNews),
                (SettingItemSwitch) rootView.findViewById(R.id.itemPushWeather),
                (SettingItemSwitch) rootView.findViewById(R.id.itemToolbox));
    }
}
