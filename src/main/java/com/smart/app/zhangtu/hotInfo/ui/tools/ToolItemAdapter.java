/*
 * Adapts the ToolItem list for the tools grid. Each known type string maps to a view type, which
 * decides which card class is created. All card classes are ToolItemView subclasses or
 * ToolItemView itself, so a single ViewHolder binds them all by passing the item to setToolItem.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;

public class ToolItemAdapter extends BaseMultiItemAdapter {

    public ToolItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewType(int position) {
        Object data = mData.get(position);
        if (data instanceof ToolItem) {
            String toolType = ((ToolItem) data).getType();
            switch (toolType) {
                case "fontScale":
                    return 1;

                case "magnifier":
                    return 2;

                case "emergency":
                    return 3;

                case "search":
                    return 4;

                case "weather":
                    return 5;

                case "flashlight":
                    return 6;
            }
        }
        return super.getViewType(position);
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The four plain tools share the basic card; weather and flashlight need cards with live
        // content. Any other view type is left to the base adapter.
        if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 4) {
            ToolItemView toolItemView = new ToolItemView(mContext, null);
            return new ViewHolder(mContext, toolItemView);
        } else if (viewType == 5) {
            ToolItemWeatherView toolItemView = new ToolItemWeatherView(mContext, null);
            return new ViewHolder(mContext, toolItemView);
        } else if (viewType == 6) {
            ToolItemFlashlightView toolItemView = new ToolItemFlashlightView(mContext, null);
            return new ViewHolder(mContext, toolItemView);
        }
        return super.onItemCreateViewHolder(parent, viewType);
    }

    /**
     * Accepts any ToolItemView, including the weather and flashlight subclasses.
     */
    public static class ViewHolder extends BaseViewHolder<ToolItem> {

        private ToolItemView toolItemView;

        public ViewHolder(Context context, @NonNull ToolItemView itemView) {
            super(context, itemView);
            toolItemView = itemView;
            // The holder becomes the card's click listener, replacing any listener the card set on
            // itself.
            toolItemView.setOnClickListener(this);
            toolItemView.setRadius(ViewUtils2.dp2px(context, 12));
        }

        @Override
        public void onBindViewHolder(ToolItem item, int position) {
            super.onBindViewHolder(item, position);
            // Binding goes through setToolItem, so subclasses refresh their live state on every
            // bind.
            toolItemView.setToolItem(item);
        }
    }
}
