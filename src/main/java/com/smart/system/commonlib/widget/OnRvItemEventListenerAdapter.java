package com.smart.system.commonlib.widget;

import android.view.View;

import java.util.Map;

/**
 * OnRvItemEventListener with an empty default, to override what is needed.
 */
public class OnRvItemEventListenerAdapter implements OnRvItemEventListener {
    @Override
    public void onItemClick(View view, Object data, int position, int type, Map<String, Object> extras) {
    }
}
