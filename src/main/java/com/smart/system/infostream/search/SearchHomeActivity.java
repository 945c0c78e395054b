/*
 * Search page: the user types a query in a field, and on the keyboard's search key or the search
 * button the trimmed query is URL-encoded, appended to a base URL string resource and opened in
 * BrowserActivity.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
    private EditText mInput;

    /**
     * Opens an empty search field: keyword, hint and autoSearch (its callers pass null, null, false)
     * change nothing.
     */
    public static void start(Context context, String keyword, String hint, String source, boolean autoSearch, String from) {
        // Only source and from reach this log line; the page itself is opened with a bare intent.
        Logger.debug("SearchHomeActivity", "start source:" + source + " from:" + from);
        CommonUtils.startActivity(context, new Intent(context, SearchHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infostream_search_home);
        mInput = findViewById(R.id.infostream_search_input);
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action so the keyboard does nothing more;
                // other actions fall through to default handling.
                return true;
            }
            return false;
        });
        findViewById(R.id.infostream_search_btn).setOnClickListener(v -> search());
    }

    private void search() {
        // Blank or whitespace-only input opens nothing; "a b" is sent as "a%20b" after the base
        // URL.
        String query = mInput.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        BrowserActivity.start(this, BrowserActivityParams.create()
                .setUrl(getString(R.string.infostream_search_url) + Uri.encode(query)));
    }
}
