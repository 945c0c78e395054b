/*
 * View binding for the settings screen: bind looks up a title bar, title text, back button, four
 * setting groups, a ball container and twelve rows, eight plain SettingItem and four
 * SettingItemSwitch, and stores each in a final field for the activity to wire up.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;

/** Binding for R.layout.app_activity_setting. */
public final class AppActivitySettingBinding {
    /**
     * The root is a RelativeLayout; bind casts the inflated view to it.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout titleBar;
    public final TextView titleText;
    public final TextView btnBack;
    /**
     * The four groups and ballContainer are plain LinearLayouts; what they hold is decided by the
     * layout file.
     */
    public final LinearLayout settingGroup1;
    public final LinearLayout settingGroup2;
    public final LinearLayout settingGroup3;
    public final LinearLayout settingGroup4;
    public final LinearLayout ballContainer;
    /**
     * Fields from here down are typed by the uikit setting classes, so changing a row's widget
     * class in the layout means changing its type here too.
     */
    public final SettingItem itemFontScale;
    public final SettingItem itemMinors;
    public final SettingItem itemAbout;
    public final SettingItem itemQq;
    public final SettingItem itemFeedback;
    public final SettingItem itemWechat;
    public final SettingItem itemHelp;
    public final SettingItem itemMoreTools;
    /**
     * The four switch rows use SettingItemSwitch; a row moved between the two classes in XML must
     * move between the two lists here.
     */
    public final SettingItemSwitch itemPersonalRecommend;
    public final SettingItemSwitch itemPushNews;
    public final SettingItemSwitch itemPushWeather;
    public final SettingItemSwitch itemToolbox;

    /**
     * Twenty-one parameters in the same order as the fields; the constructor only stores them.
     */
    private AppActivitySettingBinding(RelativeLayout rootView, RelativeLayout titleBar, TextView titleText,
                                      TextView btnBack, LinearLayout settingGroup1, LinearLayout settingGroup2,
                                      LinearLayout settingGroup3, LinearLayout settingGroup4,
                                      LinearLayout ballContainer, SettingItem itemFontScale, SettingItem itemMinors,
                                      SettingItem itemAbout, SettingItem itemQq, SettingItem itemFeedback,
                                      SettingItem itemWechat, SettingItem itemHelp, SettingItem itemMoreTools,
                                      SettingItemSwitch itemPersonalRecommend, SettingItemSwitch itemPushNews,
                                      SettingItemSwitch itemPushWeather, SettingItemSwitch itemToolbox) {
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

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppActivitySettingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller must set the root as content.
        return bind(inflater.inflate(R.layout.app_activity_setting, null, false));
    }

    public static AppActivitySettingBinding bind(View rootView) {
        // Arguments are positional, so the lookups must follow the constructor's order; swapping
        // two of one type, such as itemQq and itemWechat, still compiles but binds each field to
        // the other row. A wrong view type throws ClassCastException and an absent id leaves a
        // field null.
        return new AppActivitySettingBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.titleBar),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.btnBack),
                rootView.findViewById(R.id.settingGroup1),
                rootView.findViewById(R.id.settingGroup2),
                rootView.findViewById(R.id.settingGroup3),
                rootView.findViewById(R.id.settingGroup4),
                rootView.findViewById(R.id.ballContainer),
                rootView.findViewById(R.id.itemFontScale),
                rootView.findViewById(R.id.itemMinors),
                rootView.findViewById(R.id.itemAbout),
                rootView.findViewById(R.id.itemQq),
                rootView.findViewById(R.id.itemFeedback),
                rootView.findViewById(R.id.itemWechat),
                rootView.findViewById(R.id.itemHelp),
                rootView.findViewById(R.id.itemMoreTools),
                rootView.findViewById(R.id.itemPersonalRecommend),
                rootView.findViewById(R.id.itemPushNews),
                rootView.findViewById(R.id.itemPushWeather),
                rootView.findViewById(R.id.itemToolbox));
    }
}
