/*
 * Keeps the console's log lines in an in-memory list and binds each one to a plain TextView row.
 * addItem appends one line with a single-row insert notice, while setData swaps the whole list and
 * redraws every row.
 */
package com.smart.system.commonlib.module.console;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<String> items = new ArrayList<>();

    /**
     * Null and empty strings are skipped, so every stored line is non-empty. The inserted index is
     * size minus one after the add, for example 4 for the fifth line.
     */
    public void addItem(@Nullable String item) {
        if (!TextUtils.isEmpty(item)) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a full-width, wrap-height TextView with a 3dp top margin that spaces
        // consecutive lines apart.
        TextView textView = new TextView(parent.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtils2.dp2px(parent.getContext(), 3);
        textView.setLayoutParams(layoutParams);
        return new ViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only a non-empty list replaces the contents; null or an empty list keeps the current lines
     * rather than clearing them. The elements are copied into this adapter's own list, so later
     * adds or removes on data do not show up here.
     */
    public void setData(@Nullable List<String> data) {
        if (!CommonUtils.isEmpty(data)) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }
}
