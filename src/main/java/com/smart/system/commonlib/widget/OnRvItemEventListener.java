/*
 * Callback for a list item click: the view, item, position, view type and extras.
 */
package com.smart.system.commonlib.widget;

import android.view.View;

import java.util.Map;

public interface OnRvItemEventListener {
    void onItemClick(View view, Object data, int position, int type, Map<String, Object> extras);
}
