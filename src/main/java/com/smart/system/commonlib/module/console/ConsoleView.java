/*
 * A collapsible on-screen log panel: a toggle label sits above a vertical RecyclerView backed by
 * MyAdapter. Log lines are added one at a time through appendLog or replaced in bulk through
 * setData. Both entry points scroll to the last row after updating the adapter, so the newest line
 * stays in view, and tapping the toggle hides or shows the list.
 */
package com.smart.system.commonlib.module.console;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.databinding.CommonlibConsoleViewBinding;
import com.smart.system.commonlib.util.DrawableCreater;

import java.util.List;

public class ConsoleView extends FrameLayout implements View.OnClickListener {
    private CommonlibConsoleViewBinding binding;
    private MyAdapter adapter;

    public ConsoleView(@NonNull Context context) {
        this(context, null);
    }

    public ConsoleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout's views directly to this FrameLayout,
        // and binding must exist before setupViews reads its views.
        binding = CommonlibConsoleViewBinding.inflate(LayoutInflater.from(context), this);
        setupViews(context);
    }

    /**
     * Gives the toggle a blue 2dp outline and the list a translucent black fill with a red 2dp
     * border. The adapter is created here, so appendLog and setData can be used right after
     * construction.
     */
    private void setupViews(@NonNull Context context) {
        {
            DrawableCreater creater = DrawableCreater.from(context);
            creater.setCornerRadius(4);
            creater.setSolidColor(Color.TRANSPARENT);
            creater.setStrokeWidth(ViewUtils2.dp2px(context, 2));
            creater.setStrokeColor(Color.BLUE);
            creater.applyTo(binding.tvToggle);
            // The starting label matches the list being visible by default; onClick keeps the
            // label and the visibility in step from then on.
            binding.tvToggle.setText("收起");
            binding.tvToggle.setOnClickListener(this);
        }

        binding.recyclerView.setAdapter(adapter = new MyAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        {
            DrawableCreater creater = DrawableCreater.from(context);
            creater.setSolidColor(0x7e000000);
            creater.setStrokeWidth(ViewUtils2.dp2px(context, 2));
            creater.setStrokeColor(Color.RED);
            creater.applyTo(binding.recyclerView);
        }
    }

    /**
     * The adapter drops null and empty strings, in which case the scroll just targets the current
     * last row again.
     */
    public void appendLog(String log) {
        adapter.addItem(log);
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE is used so the hidden list takes no layout space.
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvToggle.setText("展开");
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvToggle.setText("收起");
        }
    }

    /**
     * The adapter ignores a null or empty list, so the previous lines stay on screen.
     */
    public void setData(List<String> data) {
        adapter.setData(data);
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

}
