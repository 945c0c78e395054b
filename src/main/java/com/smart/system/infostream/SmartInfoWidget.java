/*
 * Shows the news for one posId. create fetches the list through NetworkClient, and onNewsLoaded
 * parses it with Gson. buildTabs makes one tab per channel, and selectTab restyles the tabs and
 * fills the list with that channel's items. mChannels and mTabs share indexes, and both are
 * replaced only on a successful load. The status view shows loading and failure, and after a
 * failure a tap on it reloads; destroy only makes late responses be dropped.
 */
package com.smart.system.infostream;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.network.client.NetworkClient;
import com.smart.system.commonlib.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The news widget: the channels and news the backend returns for the posId ("news?posId=..."),
 * one channel at a time under tabs drawn with the tab style; a news click opens its url in
 * BrowserActivity. Response: {"channels":[{"name":"推荐","news":[{"title","url","source"}]}]}.
 */
public class SmartInfoWidget implements ISmartInfoWidget {
    private static final String TAG = "SmartInfoWidget";

    private final Activity mActivity;
    private final SmartInfoWidgetParams mParams;
    private final SmartInfoTabStyle mTabStyle;
    private final SmartInfoEventCallback mCallback;
    private final boolean mPersonalRecommend;
    private final View mRootView;
    private final LinearLayout mTabBar;
    private final LinearLayout mListView;
    private final TextView mStatusView;
    private final List<TextView> mTabs = new ArrayList<>();
    private List<NewsChannel> mChannels = new ArrayList<>();
    /**
     * Set by a touch-down and cleared by the first scroll change after it, so onScrollBegin fires
     * once per gesture.
     */
    private boolean mScrollArmed;
    private boolean mDestroyed;

    /**
     * @param personalRecommend false adds personal=0 to the request (no personalised recommendation)
     */
    public SmartInfoWidget(Activity activity, SmartInfoWidgetParams params, boolean personalRecommend) {
        mActivity = activity;
        mParams = params;
        // A missing style or callback gets a default, so later code never checks them for null;
        // the default callback's methods do nothing.
        mTabStyle = params.getTabStyle() != null ? params.getTabStyle() : SmartInfoTabStyle.obtain();
        mCallback = params.getSmartInfoEventCallback() != null ? params.getSmartInfoEventCallback()
                : new SmartInfoEventCallback() { };
        mPersonalRecommend = personalRecommend;

        // Inflated with no parent, so the root's layout parameters from the layout file are
        // dropped and the host supplies its own when adding getView().
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.infostream_widget, null);
        mRootView = root;
        mTabBar = root.findViewById(R.id.infostream_tab_bar);
        mListView = root.findViewById(R.id.infostream_list);
        mStatusView = root.findViewById(R.id.infostream_status);
        root.findViewById(R.id.infostream_tab_scroll).setBackground(mTabStyle.tabBackgroundDrawable);
        // setOnClickListener makes the view clickable; loadNews clears that and a failed load sets
        // it again, so a tap retries only after a failure.
        mStatusView.setOnClickListener(v -> loadNews());

        NestedScrollView scrollView = root.findViewById(R.id.infostream_scroll);
        scrollView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mScrollArmed = true;
            }
            // Returning false leaves the touch to the scroll view, which still scrolls.
            return false;
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (mScrollArmed) {
                mScrollArmed = false;
                mCallback.onScrollBegin();
            }
        });
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void create() {
        loadNews();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // Only a flag: a request in flight still completes, and onNewsLoaded ignores its result.
        mDestroyed = true;
    }

    @Override
    public boolean onBackPressed(boolean topInfoWidget) {
        return false;
    }

    private void loadNews() {
        mStatusView.setText(R.string.infostream_loading);
        mStatusView.setClickable(false);
        mStatusView.setVisibility(View.VISIBLE);
        // Example: posId "a b" with personal recommendation off gives news?posId=a%20b&personal=0.
        String path = "news?posId=" + Uri.encode(mParams.getPosId()) + (mPersonalRecommend ? "" : "&personal=0");
        // The method reference receives the body, or null on any failure, on MainHandler's thread.
        NetworkClient.INSTANCE.get(path, this::onNewsLoaded);
    }

    private void onNewsLoaded(String body) {
        if (mDestroyed) {
            return;
        }
        NewsResponse response = null;
        try {
            // Gson returns null for a null or empty body, so a failed request lands in the same
            // branch as an empty channel list.
            response = new Gson().fromJson(body, NewsResponse.class);
        } catch (JsonParseException e) {
            Logger.error(TAG, "onNewsLoaded bad news list", e);
        }
        // Old tabs and news stay as they were; only the status view shows the failure and becomes
        // tappable for a retry.
        if (response == null || CommonUtils.isEmpty(response.channels)) {
            Logger.warn(TAG, "onNewsLoaded no news for posId " + mParams.getPosId());
            mStatusView.setText(R.string.infostream_load_failed);
            mStatusView.setClickable(true);
            return;
        }
        mStatusView.setVisibility(View.GONE);
        mChannels = response.channels;
        buildTabs();
        selectTab(0);
    }

    private void buildTabs() {
        // Old tabs are removed from both the bar and mTabs, so tab indexes keep matching
        // mChannels.
        ViewUtils2.removeAllViews(mTabBar);
        mTabs.clear();
        List<String> names = new ArrayList<>();
        int padding = ViewUtils2.dp2px(mActivity, 12);
        for (int i = 0; i < mChannels.size(); i++) {
            final int index = i;
            TextView tab = new TextView(mActivity);
            tab.setText(mChannels.get(i).name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> selectTab(index));
            mTabBar.addView(tab);
            mTabs.add(tab);
            names.add(mChannels.get(i).name);
        }
        // The pager is null because channels switch in place; the host gets selectTab to switch
        // channels itself.
        mCallback.onChannelSetChanged(null, names, this::selectTab);
    }

    /**
     * Also serves as the host's FnRunnable, hence the boxed index; null or out-of-range indexes do
     * nothing.
     */
    private void selectTab(Integer index) {
        if (index == null || index < 0 || index >= mTabs.size()) {
            return;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == index;
            TextView tab = mTabs.get(i);
            tab.setTextColor(selected ? mTabStyle.tabTxtSelectColor : mTabStyle.tabTxtColor);
            tab.setTypeface(null, (selected ? mTabStyle.tabTxtSelectBold : mTabStyle.tabTxtBold) ? Typeface.BOLD : Typeface.NORMAL);
            // Example: size 16 sp with select scale 1.2 gives the selected tab 19.2 sp and the
            // others 16 sp.
            tab.setTextSize(mTabStyle.tabTxtSizeUnit, selected ? mTabStyle.tabTxtSize * mTabStyle.tabTxtSelectScale : mTabStyle.tabTxtSize);
            GradientDrawable indicator = null;
            if (selected && mTabStyle.indicatorEnable) {
                indicator = new GradientDrawable();
                indicator.setColor(mTabStyle.tabTxtSelectColor);
                // A 16 by 2 dp bar in the selected text colour goes under the tab; the null set on
                // the other tabs removes their old bar.
                indicator.setSize(ViewUtils2.dp2px(mActivity, 16), ViewUtils2.dp2px(mActivity, 2));
            }
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicator);
        }
        showNews(mChannels.get(index).news);
    }

    private void showNews(List<NewsItem> news) {
        // The list is cleared first, so a channel whose news is null shows an empty list.
        ViewUtils2.removeAllViews(mListView);
        if (news == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (final NewsItem item : news) {
            // Inflated against the list without attaching, so the item's layout parameters apply
            // before addView.
            View itemView = inflater.inflate(R.layout.infostream_news_item, mListView, false);
            TextView titleView = itemView.findViewById(R.id.infostream_news_title);
            titleView.setText(item.title);
            ((TextView) itemView.findViewById(R.id.infostream_news_source)).setText(item.source);
            itemView.setOnClickListener(v -> BrowserActivity.start(mActivity, BrowserActivityParams.create().setUrl(item.url)));
            mListView.addView(itemView);
        }
    }

    /** The backend's news list (Gson). */
    static class NewsResponse {
        /**
         * Field names match the JSON keys, which Gson fills by reflection; a missing key leaves
         * the field null.
         */
        List<NewsChannel> channels;
    }

    static class NewsChannel {
        String name;
        List<NewsItem> news;
    }

    static class NewsItem {
        String title;
        String url;
        String source;
    }
}
