/*
 * Hosts an info-stream widget below a top bar that holds a setting button, a title or search box,
 * and a toolbox. Parameters are not passed in the Bundle. HomeFragmentHolder stores them in
 * ParamsCache under a generated key, and onCreate looks them up by the key kept in the arguments.
 * onCreateView builds the binding once per instance, creates the widget and then wires the views.
 * The lifecycle callbacks forward pause, resume, stop and destroy to the widget. From
 * onViewCreated on, an AppConfig listener re-applies search-box and toolbox visibility each time
 * the config changes.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.zhangtu.hotInfo.AppConfig;
import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.activity.SettingActivity;
import com.smart.app.zhangtu.hotInfo.databinding.AppFragmentHomeV2Binding;
import com.smart.app.zhangtu.hotInfo.network.resp.CfgGetResponse;
import com.smart.system.commonlib.ParamsCache;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.analysis.EventTracker;
import com.smart.system.commonlib.base.BaseFragment;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoTabStyle;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.newscard.FnRunnable;

import java.util.List;

public class HomeFragmentV2 extends BaseFragment implements View.OnClickListener {

    private AppFragmentHomeV2Binding binding;

    /**
     * Bound to the main looper; onDestroy clears any callbacks still queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ISmartInfoWidget infoWidget;
    private HomeFragmentParams mFragmentParams;
    private AppConfig.ConfigListener mConfigListener;

    /**
     * Static, so the "search_box_exp" event fires at most once per process, however many instances
     * show the search box.
     */
    private static boolean sSearchBoxExpEvented;
    /**
     * Boxed on purpose: null means visibility has never been applied, so the first updateToolbox
     * call always sets it, even when the value is false.
     */
    private Boolean mToolBoxOn;


    /**
     * Starts false, so a first config with search disabled changes nothing and leaves the views as
     * inflated; visibility is only touched when this value flips.
     */
    private boolean mSearchBoxOn = false;

    /**
     * The "setting_toolbox_on_homepage" preference wins, and the config's
     * isHomePageToolsBoxEnabled is only its default. Views change only when the result differs
     * from mToolBoxOn, and the toolbox is refreshed each time it switches to visible.
     */
    private void updateToolbox() {
        boolean toolboxOn = PreferenceHelper.getBoolean("setting_toolbox_on_homepage", AppConfig.getCfg().isHomePageToolsBoxEnabled());
        if (mToolBoxOn == null || mToolBoxOn != toolboxOn) {
            mToolBoxOn = toolboxOn;
            if (toolboxOn) {
                binding.toolboxView.refresh();
                binding.toolboxView.setVisibility(View.VISIBLE);
            } else {
                binding.toolboxView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Owns the ParamsCache entry for one fragment. The caller must call release() to drop that
     * entry; releasing it before the fragment's onCreate leaves mFragmentParams null.
     */
    public static class HomeFragmentHolder {
        private final String paramsId;
        private HomeFragmentV2 fragment;

        public HomeFragmentHolder(HomeFragmentParams params) {
            // The key joins a generated view id and the current millis as text; for example, id 5
            // and time 1000 give "51000".
            this.paramsId = String.valueOf(View.generateViewId()) + System.currentTimeMillis();
            ParamsCache.getInstance().put(paramsId, params);
            fragment = HomeFragmentV2.newInstance(paramsId);
        }

        public void release() {
            ParamsCache.getInstance().remove(paramsId);
        }

        public Fragment getFragment() {
            return fragment;
        }

        /**
         * Returns false when there is no fragment; otherwise the fragment's widget decides.
         */
        public boolean onBackPressed(boolean topInfoWidget) {
            return fragment != null && fragment.onBackPressed(topInfoWidget);
        }
    }

    /**
     * Has no methods; in the shown code it is only held in HomeFragmentParams and printed by
     * toString.
     */
    public interface HomeCallback {
    }

    /**
     * Chainable parameters for HomeFragmentV2. posId is set through setPosId and becomes the info
     * widget's position id.
     */
    public static class HomeFragmentParams {
        private boolean fitsStatusBar = false;
        private String posId;
        private HomeCallback callback;
        private boolean allowAutoPlayVoice = true;

        public static HomeFragmentParams create() {
            return new HomeFragmentParams();
        }

        public String getPosId() {
            return posId;
        }

        public boolean getFitsStatusBar() {
            return fitsStatusBar;
        }

        public HomeFragmentParams setFitsStatusBar(boolean fitsStatusBar) {
            this.fitsStatusBar = fitsStatusBar;
            return this;
        }

        public HomeFragmentParams setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        /**
         * Ignores its argument and returns this only so that call chains keep working.
         */
        public HomeFragmentParams setFrom(String from) {
            return this;
        }

        @Override
        public String toString() {
            return "Params{" +
                    "fitsStatusBar=" + fitsStatusBar +
                    ", posId='" + posId + '\'' +
                    ", callback=" + callback +
                    ", allowAutoPlayVoice=" + allowAutoPlayVoice +
                    '}';
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void setupViews(final Context context, HomeFragmentParams params) {
        // When fitsStatusBar is set, the top bar's top margin becomes the status bar height so the
        // bar sits below it. The cast requires topBar's layout params to be MarginLayoutParams.
        // The change is made before the root is returned from onCreateView, so the first layout
        // already uses it.
        final int statusHeight = ViewUtils2.getStatusBarHeight(getContext());
        if (params.getFitsStatusBar()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.topBar.getLayoutParams();
            lp.topMargin = statusHeight;
        }
        binding.settingBtn.setOnClickListener(this);
        // Draws the search box with a 1dp black stroke, a white fill and a corner radius of
        // Integer.MAX_VALUE, which asks for maximal rounding.
        DrawableCreater creater = DrawableCreater.from(getContext());
        creater.setStrokeWidth(ViewUtils2.dp2px(getContext(), 1));
        creater.setStrokeColor(0xff000000);
        creater.setSolidColor(0xffffffff);
        creater.setCornerRadius(Integer.MAX_VALUE);
        creater.applyTo(binding.searchBox);

        updateToolbox();
        binding.headerLayout.setOnHeaderScrollChangedListener((progress, total) -> onHeaderScrolled(progress, total));
    }

    private boolean mHeaderCollapsed = false;

    /**
     * Counts the header as collapsed only when progress equals total; for example, 120 of 120 is
     * collapsed and 80 of 120 is not. The flag records only the transitions between the two
     * states.
     */
    private void onHeaderScrolled(int progress, int total) {
        AppLogger.logFormat(TAG, "onHeaderScrollChanged progress:%d, total:%d", progress, total);
        if (progress == total) {
            //已经折叠
            if (!mHeaderCollapsed) {
                mHeaderCollapsed = true;
            }
        } else {
            if (mHeaderCollapsed) {
                mHeaderCollapsed = false;
            }
        }

    }

    /**
     * Only the cache key goes into the arguments; the params object itself stays in ParamsCache
     * until the holder releases it.
     */
    public static HomeFragmentV2 newInstance(String paramsId) {
        HomeFragmentV2 fragment = new HomeFragmentV2();
        Bundle args = new Bundle();
        args.putString("widgetParamsId", paramsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the search settings from AppConfig.getCfg() rather than from resp, so passing null
     * works. It also re-checks the toolbox first.
     */
    public void updateSearchBox(@Nullable CfgGetResponse resp) {
        updateToolbox();

        CfgGetResponse.Cfg.SearchDTO search = AppConfig.getCfg().getSearch();
        boolean searchBoxOn = search.getEnable();
        if (mSearchBoxOn != searchBoxOn) {
            mSearchBoxOn = searchBoxOn;
            // The search box and the title are exact alternates: exactly one of them is visible.
            if (mSearchBoxOn) {
                binding.searchBox.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
                if (!sSearchBoxExpEvented) {
                    sSearchBoxExpEvented = true;
                    EventTracker.onEvent(MyApplication.getInstance(), "search_box_exp");
                }
            } else {
                binding.searchBox.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
            }
        }
        // Applied on every call while the box is on, so a change only to the hot-list flag still
        // reaches the view.
        if (mSearchBoxOn) {
            binding.searchBox.setHotListEnabled(search.isHotListEnable());
        }
    }

    /**
     * mFragmentParams must be non-null here, because its posId becomes the widget's position id.
     * The tab text size is read as pixels from a dimension resource, so it is given with
     * COMPLEX_UNIT_PX.
     */
    public void createInfoWidget(Context context) {
        infoWidget = SmartInfoStream.getInstance().createInfoWidget(getActivity(),
                SmartInfoWidgetParams.obtain()
                        .setDarkStyle(false)
                        .setPosId(mFragmentParams.getPosId())
                        .setSupportAdPadding(false)
                        .setImageCornerRadius(4)
                        .setListPageVoiceEnabled(true)
                        .setCancelScrollStateSettlingWhenTouchDown(true)
                        .setTabStyle(SmartInfoTabStyle.obtain()
                                .setTabBackgroundDrawable(new ColorDrawable(0xffffffff))
                                .setTabTxtColor(0xff777777)
                                .setTabTxtSelectColor(0xffef3737)
                                .setTabTxtBold(false)
                                .setTabTxtSelectBold(true)
                                .setTabGravity(Gravity.TOP)
                                .setTabFixed(false)
                                .setIndicatorEnable(true)
                                .setCustomTabLayout(false)
                                .setTabTxtSelectScale(1f)
                                .setTabTxtSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.smart_info_standard_textSize_19sp))
                                .setSupportBtnSetting(false)
                        )
                        .setSmartInfoEventCallback(new SmartInfoEventCallback() {
                            // Only logs; a change to the channel set does nothing else here.
                            @Override
                            public void onChannelSetChanged(ViewPager vp, List<String> tabs, FnRunnable<Integer> callback) {
                                AppLogger.logFormat(TAG, "onChannelSetChanged %s", tabs);
                            }

                            @Override
                            public void onPullRefresh(String newPullRefreshKey) {
                                super.onPullRefresh(newPullRefreshKey);
                            }
                        }));

        // The widget's view is added to fill infoContainer before create() is called on the
        // widget.
        View v = infoWidget.getView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.infoContainer.addView(v, lp);
        infoWidget.create();
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks that arrive while the fragment is not attached to an activity.
        Context context = getActivity();
        if (context == null) return;
        if (view == binding.settingBtn) {
            SettingActivity.start(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log(TAG, "onCreate: ");
        Bundle argument = getArguments();
        if (argument != null) {
            String paramsId = argument.getString("widgetParamsId");
            // If the key is missing from the cache, the lookup finds nothing and mFragmentParams
            // stays null; setupViews and createInfoWidget then need it.
            mFragmentParams = (HomeFragmentParams) ParamsCache.getInstance().get(paramsId);
        }
        AppLogger.logFormat(TAG, "onCreate mFragmentParams:%s", mFragmentParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.log(TAG, "onCreateView: ");
        // Because the binding outlives the view, later onCreateView calls return the same root and
        // do not create a second widget or listener set.
        if (binding == null) { // 这里基本只会在第一次进来执行一次。
            binding = AppFragmentHomeV2Binding.inflate(inflater, container, false);
            binding.setClickListener(this);
            // The widget is created before setupViews, and both use mFragmentParams.
            createInfoWidget(getActivity());
            setupViews(getActivity(), mFragmentParams);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log(TAG, "onDestroy: ");
        if (infoWidget != null) infoWidget.destroy();
        handler.removeCallbacksAndMessages(null);
        if (mConfigListener != null) {
            AppConfig.getInstance().removeListener(mConfigListener);
            mConfigListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log(TAG, "onPause: ");
        infoWidget.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log(TAG, "onResume: ");
        infoWidget.resume();
        updateToolbox();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log(TAG, "onStop: ");
        infoWidget.stop();
    }

    /**
     * Returns true only when the widget consumes the back press.
     */
    public boolean onBackPressed(boolean topInfoWidget) {
        if (infoWidget != null && infoWidget.onBackPressed(topInfoWidget)) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reference is kept so that onDestroy, or the next view, can remove this listener.
        if (mConfigListener != null) AppConfig.getInstance().removeListener(mConfigListener);
        // Each config change goes to updateSearchBox, which also re-evaluates the toolbox.
        AppConfig.getInstance().addListener(true, mConfigListener = new AppConfig.ConfigListener() {
            @Override
            public void onChanged(CfgGetResponse resp) {
                updateSearchBox(resp);
            }
        });
    }
}
