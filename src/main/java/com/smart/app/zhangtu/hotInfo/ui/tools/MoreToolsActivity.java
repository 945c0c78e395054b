/*
 * Builds the "more tools" page: a two-column grid of tool cards plus an optional ad at the bottom.
 * onCreate inflates the binding, then initView fills and orders the grid, then loadBottomAd
 * requests one feed ad. Tool clicks are dispatched by each ToolItem's type string to the matching
 * screen and logged as a click. The loaded ad is held in adObject, and removeAdView is the single
 * place that clears the container and destroys it. removeAdView is called when a new ad replaces
 * the old one, when the ad asks to be removed, and in onDestroy.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.zhangtu.hotInfo.AppConfig;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.activity.BaseActivity;
import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;
import com.smart.app.zhangtu.hotInfo.databinding.AppActivityMoreToolsBinding;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.analysis.EventTracker;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.fontscale.SystemFontScaleActivity;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.search.SearchHomeActivity;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.TopImgBottomTxtAdView2;
import com.smart.system.weather.WeatherSdk;
import com.smart.system.webview.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MoreToolsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initView and loadBottomAd run; every other method reads it, so it
     * must not be used before setContentView.
     */
    private AppActivityMoreToolsBinding binding;
    /**
     * The ad currently shown in adContainer, or null. Only removeAdView destroys and clears it.
     */
    private ResponseAdObject adObject;

    /**
     * @param from 入口来源
     */
    public static void start(Context context, String from) {
        // The "from" value is read back in onCreate and sent as the entry source of the
        // tool_enter_more_page event.
        Intent intent = new Intent(context, MoreToolsActivity.class)
                .putExtra("from", from);
        CommonUtils.startActivity(context, intent);
    }

    /**
     * Builds the fixed tool list, reorders it by the configured sort list, binds it to the
     * adapter, and maps item clicks to their target screens.
     */
    public void initView() {
        binding.backView.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        ToolItemAdapter adapter = new ToolItemAdapter(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        // The decorator's first argument is the column count and must stay equal to the layout
        // manager's span of 2. The three dp values are converted to pixels for the current
        // density.
        binding.recyclerView.addItemDecoration(new GridItemDecorator(2, ViewUtils2.dp2px(getActivity(), 16), ViewUtils2.dp2px(getActivity(), 10), ViewUtils2.dp2px(getActivity(), 12)));

        List<Object> dataList = new ArrayList<>();
        dataList.add(new ToolItem("fontScale", "一键放大", 0xff41CBF9, R.drawable.app_tool_font_scale_icon));
        dataList.add(new ToolItem("weather", "天气", 0xff0E87F2, R.drawable.app_tool_weather_icon));
        dataList.add(new ToolItem("magnifier", "放大镜", 0xffFF9A32, R.drawable.app_toolbox_item_icon_magnifier));
        // The flashlight card also gets a selected colour and icon, which ToolItemFlashlightView
        // shows while the torch is on.
        ToolItem torch = new ToolItem("flashlight", "手电筒", 0xff39A245, R.drawable.app_tool_torch_item_icon);
        torch.setSelectedBackgroundColor(0xff26E53D);
        torch.setSelectedIconRes(R.drawable.app_tool_torch_item_icon_off);
        dataList.add(torch);
        dataList.add(new ToolItem("emergency", "紧急求救", 0xffF44A30, R.drawable.app_toolbox_item_icon_emergency));
        //判断是否搜索入口开关
        if (AppConfig.getCfg().getSearch().getEnable())
            dataList.add(new ToolItem("search", "搜索", 0xff785CCA, R.drawable.app_toolsbox_item_icon_search));

        // Each entry is a tool type string. Types missing from the list get indexOf -1 and sort
        // ahead of all listed ones.
        List<String> sortOrder = AppConfig.getCfg().getToolsSort();
        if (!CommonUtils.isEmpty(sortOrder)) {
            // Collections.sort is stable, so items with equal indices keep their insertion order.
            // For example, two unlisted tools both at -1 stay in the order they were added.
            Collections.sort(dataList, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    String type1 = ((ToolItem) o1).getType();
                    String type2 = ((ToolItem) o2).getType();
                    int index1 = sortOrder.indexOf(type1);
                    int index2 = sortOrder.indexOf(type2);
                    // With sortOrder ["weather","fontScale"], weather scores 0, fontScale 1 and
                    // magnifier -1. The order is then magnifier, weather, fontScale. The
                    // subtraction cannot overflow because the indices range from -1 to the list
                    // size.
                    return index1 - index2;
                }
            });
        }
        adapter.setData(dataList);
        adapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View view, Object dataSource, int position, int type, Map<String, Object> extras) {
                super.onItemClick(view, dataSource, position, type, extras);
                if (dataSource instanceof ToolItem) {
                    String toolType = ((ToolItem) dataSource).getType();
                    // There is no "flashlight" case; that card toggles the torch through its own
                    // switch view in ToolItemFlashlightView. Each handled type opens its screen,
                    // then records a click with "moreToolPage" as the source.
                    switch (toolType) {
                        case "fontScale": {
                            SystemFontScaleActivity.start(getContext(), "toolBox");
                            HotInfoAnalysis.trackToolClick("fontScale", "moreToolPage");
                            break;
                        }

                        case "weather": {
                            WeatherSdk.startActivity(getActivity(), "toolBox");
                            HotInfoAnalysis.trackToolClick("weather", "moreToolPage");
                            break;
                        }

                        case "magnifier": {
                            MagnifierActivity.start(getContext());
                            HotInfoAnalysis.trackToolClick("magnifier", "moreToolPage");
                            break;
                        }

                        case "search": {
                            SearchHomeActivity.start(getContext(), null, null, null, false, "toolBox");
                            HotInfoAnalysis.trackToolClick("search", "moreToolPage");
                            break;
                        }

                        case "emergency": {
                            EmergencyHelper.start(getContext());
                            HotInfoAnalysis.trackToolClick("emergency", "moreToolPage");
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so every other view falls through with no
        // action.
        if (v == binding.backView) {
            finish();

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons and the navigation bar white before
        // the content view is set.
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColorInt(Color.WHITE);
        immersionBar.init();
        String from = getIntent().getStringExtra("from");
        // The binding has to exist before initView and loadBottomAd, because both read views from
        // it.
        binding = AppActivityMoreToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        loadBottomAd();

        DataMap extras = DataMap.create();
        extras.add("from", from);
        // Logs page entry with the caller's source. A missing extra is passed on as null.
        EventTracker.onEvent(getActivity(), "tool_enter_more_page", extras);
    }

    /**
     * 底部广告
     */
    public void loadBottomAd() {
        // Requests a single feed ad for the bottom slot. It returns early when no ad id is
        // configured or the activity is no longer valid.
        String toolsListBottomAdId = AppConfig.getCfg().getToolsListBottomAdId();
        if (TextUtils.isEmpty(toolsListBottomAdId)) {
            DebugLogUtil.d(pageId, "refreshAdIfNeed 暂无广告ID");
            return;
        }
        if (!CommonUtils.isActivityValid(getContext())) {
            DebugLogUtil.d(pageId, "refreshAdIfNeed Activity 退出了 return");
            return;
        }

        DebugLogUtil.d(pageId, "refreshAdIfNeed [从广告SDK获取]<START> adId:%s", toolsListBottomAdId);
        final String sceneId = "tools_list_bottom_ad";

        // The ad width is the full screen width in pixels, converted with px2dp before it is
        // passed to AdPosition.
        int adWidth = DeviceUtils.px2dp(getContext(), DataCache.getScreenWidth(getContext()));
        int adHeight = 0;

        // 请求开始时间，用于计算请求耗时
        long t = SystemClock.elapsedRealtime();

        // Read once before the request; the callback uses the same value both to configure the
        // card and to decide whether to record a slide-action show time.
        boolean supportAdSlideAction = InfoStreamManager.getInfoAdManager().supportAdSlideAction("video_detail_title_ad");
        // The callback may arrive after the user has left, so loadAdSuccess checks the activity
        // again before touching any view.
        FeedAdWrapper.loadAd(getContext(), sceneId, toolsListBottomAdId, new AdPosition.Builder().setWidth(adWidth).setHeight(adHeight).build(), new FeedAdWrapper.FeedAdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> datas) {
                super.loadAdSuccess(adViews, datas);
                // The request latency, measured from t, is stored on the native ad below.
                long reqElapsedTime = SystemClock.elapsedRealtime() - t;
                DebugLogUtil.d(pageId, "refreshAdIfNeed [从广告SDK获取]<END> data:" + datas + ", adViews:" + adViews);
                // Only the first item of each list is used; CommonUtils.getItem is used for both
                // lists, so a missing first entry comes back as null and is handled by the
                // branches below.
                AdBaseData adData = CommonUtils.getItem(datas, 0);
                final AdBaseView adView = CommonUtils.getItem(adViews, 0);
                if (!CommonUtils.isActivityValid(getContext())) {
                    return;
                }

                // Raw ad data is preferred. It is rendered by TopImgBottomTxtAdView2, and the
                // SDK-built view is used only when there is no data.
                if (adData != null) {
                    // Clears any earlier ad first, so the container holds at most one ad and the
                    // previous adObject is destroyed before being replaced.
                    removeAdView();

                    AdSdkNativeAd nativeAd = new AdSdkNativeAd(adData);
                    adObject = new ResponseAdObject(nativeAd);

                    // The native ad is marked as shown before it is attached to the layout.
                    nativeAd.setShowedOnScreen(true);
                    nativeAd.setReqElapsedTime(reqElapsedTime);

                    // The show time is recorded under the same key that was used to query support,
                    // and only when support was reported.
                    if (supportAdSlideAction) {
                        long showTime = SystemClock.elapsedRealtime();
                        InfoStreamManager.getInfoAdManager().setLastSlideActionShowTime("video_detail_title_ad", showTime);
                    }
                    DebugLogUtil.d(pageId, "refreshAdIfNeed [从广告SDK获取]<END> nativeAd:" + nativeAd);
                    TopImgBottomTxtAdView2 adView2 = new TopImgBottomTxtAdView2(getContext());
                    Resources resources = getContext().getResources();
                    // Gives 10 dp of vertical padding; the horizontal padding comes from the
                    // shared edge dimension.
                    int padding = ViewUtils2.dp2px(getContext(), 10.0F);
                    //左右内边距
                    int horizontalPadding = resources.getDimensionPixelSize(R.dimen.common_view_padding_edge);
                    adView2.setNewsCardParams(NewsCardParams.obtain()
                            .setImageCornerRadius(10)
                            .setSupportAdSlideAction(supportAdSlideAction)
                            .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain()
                                    .setListPageVoiceEnabled(false)
                            )
                            .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                            .setTitleTextSize(resources.getDimensionPixelSize(R.dimen.common_card_content_title_text_size))
                            .setTitleTextColor(resources.getColor(R.color.info_stream_pure_text_color_dark))
                            .setPropertyTextSize(resources.getDimensionPixelSize(R.dimen.common_card_content_property_text_size))
                            .setPropertyTextColor(resources.getColor(R.color.info_stream_pure_text_color_light))
                            .setNewsLayoutPadding(new Rect(horizontalPadding, padding, horizontalPadding, padding))
                    );

                    // Data is filled after the card parameters are set, since the parameters
                    // configure how the data is drawn.
                    adView2.fillAdData(nativeAd);
                    adView2.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onClickRemoved() {
                            // A user removing the ad goes through removeAdView, which hides the
                            // layout and destroys adObject.
                            removeAdView();
                        }
                    });

                    // adLayout is shown only once an ad has been added, and removeAdView sets it
                    // back to GONE.
                    binding.adContainer.addView(adView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.adLayout.setVisibility(View.VISIBLE);
                } else if (adView != null) {
                    removeAdView();
                    // The SDK view is wrapped in the same ResponseAdObject type, so removeAdView
                    // can destroy it the same way as a native ad.
                    adObject = new ResponseAdObject(adView);
                    binding.adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.adLayout.setVisibility(View.VISIBLE);
                    // 标记为已上屏
                    adView.setShowedOnScreen(true);
                }
            }

            @Override
            public void removeView(AdBaseView adView) {
                // A removal request from the ad SDK clears the slot in the same way as the in-card
                // remove action.
                super.removeView(adView);
                removeAdView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad when the page is destroyed; this is safe even if no ad ever loaded.
        removeAdView();
    }

    /**
     * Empties the ad container and hides the ad layout. It destroys adObject only when one is set
     * and then nulls it, so repeated calls from removal callbacks and onDestroy do nothing more.
     */
    public void removeAdView() {
        ViewUtils2.removeAllViews(binding.adContainer);
        binding.adLayout.setVisibility(View.GONE);
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }

}
