/*
 * Base rounded card for a tool: an inflated icon and title inside a CardView. When created from
 * XML, the title, icon and background come from the toolItem styleable attributes. When created by
 * the adapter, they come from setToolItem. Subclasses override setToolItem and onClick to add live
 * behaviour.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.databinding.AppToolItemViewBinding;

public class ToolItemView extends CardView implements View.OnClickListener {

    protected final AppToolItemViewBinding binding;
    /**
     * Null until setToolItem runs; subclasses check it before using it.
     */
    protected ToolItem toolItem;

    public ToolItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        binding = AppToolItemViewBinding.inflate(LayoutInflater.from(context), this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.toolItem);
        binding.titleView.setText(typedArray.getString(R.styleable.toolItem_title));
        int iconRes = typedArray.getResourceId(R.styleable.toolItem_iconRes, 0);
        if (iconRes != 0) {
            binding.iconView.setImageResource(iconRes);
        }
        // Read as a resource id and resolved with getColor, so the XML attribute has to reference
        // a colour resource; anything else gives 0 and no background is applied.
        int bgColor = typedArray.getResourceId(R.styleable.toolItem_backgroundColor, 0);
        if (bgColor != 0) {
            setCardBackgroundColor(getResources().getColor(bgColor));
        }
        try {
            // Releases the TypedArray once the attributes are read; any exception from recycle is
            // swallowed.
            typedArray.recycle();
        } catch (Exception e) {
        }
    }

    public void setToolItem(ToolItem toolItem) {
        this.toolItem = toolItem;

        // The title is always replaced. The icon and colour change only when non-zero, so
        // otherwise a reused card keeps its earlier values.
        binding.titleView.setText(toolItem.getTitle());
        if (toolItem.getIconRes() != 0) {
            binding.iconView.setImageResource(toolItem.getIconRes());
        }
        if (toolItem.getBackgroundColor() != 0) {
            setCardBackgroundColor(toolItem.getBackgroundColor());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
