/*
 * Wraps a single TextView as the whole console-list row; bind replaces its text, so a recycled row
 * shows only the newly bound line.
 */
package com.smart.system.commonlib.module.console;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One line of the console list.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView textView;

    public ViewHolder(@NonNull TextView itemView) {
        super(itemView);
        textView = itemView;
    }

    public void bind(String line) {
        textView.setText(line);
    }
}
