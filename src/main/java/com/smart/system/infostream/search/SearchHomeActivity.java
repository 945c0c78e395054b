package com.smart.system.infostream.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.Logger;
import com.smart.system.infostream.R;

/**
 * The search page: a search field; a search opens the results page in BrowserActivity.
 */
public class SearchHomeActivity extends BaseActivity {
    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_HINT = "hint";
    private static final String EXTRA_AUTO_SEARCH = "autoSearch";

    private EditText mInput;

    /**
     * @param keyword text put in the field, or null
     * @param hint hint of the field, or null for the default one
     * @param autoSearch search for the keyword at once
     */
    public static void start(Context context, String keyword, String hint, String source, boolean autoSearch, String from) {
        Logger.debug("SearchHomeActivity", "start source:" + source + " from:" + from);
        Intent intent = new Intent(context, SearchHomeActivity.class)
                .putExtra(EXTRA_KEYWORD, keyword)
                .putExtra(EXTRA_HINT, hint)
                .putExtra(EXTRA_AUTO_SEARCH, autoSearch);
        CommonUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infostream_search_home);
        mInput = findViewById(R.id.infostream_search_input);
        String hint = getIntent().getStringExtra(EXTRA_HINT);
        if (!TextUtils.isEmpty(hint)) {
            mInput.setHint(hint);
        }
        mInput.setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        findViewById(R.id.infostream_search_btn).setOnClickListener(v -> search());
        if (getIntent().getBooleanExtra(EXTRA_AUTO_SEARCH, false)) {
            search();
        }
    }

    private void search() {
        String query = mInput.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        BrowserActivity.start(this, BrowserActivityParams.create()
                .setUrl(getString(R.string.infostream_search_url) + Uri.encode(query)));
    }
}
