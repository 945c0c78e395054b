package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.smart.system.infostream.search.SearchHomeActivity;

/**
 * The search entry on home's top bar. A click opens the search page; its source tells the page
 * whether the config enables the hot list.
 */
public class SearchBoxView extends TextView implements View.OnClickListener {
    private boolean hotListEnabled;

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setHotListEnabled(boolean hotListEnabled) {
        this.hotListEnabled = hotListEnabled;
    }

    @Override
    public void onClick(View v) {
        SearchHomeActivity.start(getContext(), null, null, hotListEnabled ? "hotList" : "searchBox", false, "home");
    }
}
