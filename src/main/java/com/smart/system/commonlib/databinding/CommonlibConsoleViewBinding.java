/*
 * Binds the console layout, which is a merge layout. inflate adds its children straight into the
 * given parent, and bind finds the toggle text and the RecyclerView under whichever view it
 * receives.
 */
package com.smart.system.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.commonlib_console_view (a merge layout). */
public final class CommonlibConsoleViewBinding {
    private final View rootView;
    public final TextView tvToggle;
    public final RecyclerView recyclerView;

    private CommonlibConsoleViewBinding(View rootView, TextView tvToggle, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvToggle = tvToggle;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return rootView;
    }

    public static CommonlibConsoleViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so its children are attached directly to parent,
        // and parent becomes the binding's root.
        inflater.inflate(R.layout.commonlib_console_view, parent);
        return bind(parent);
    }

    public static CommonlibConsoleViewBinding bind(View rootView) {
        // The lookup searches downward from rootView, so passing the parent that received the
        // merged children finds them.
        return new CommonlibConsoleViewBinding(rootView,
                rootView.findViewById(R.id.tvToggle),
                rootView.findViewById(R.id.recyclerView));
    }
}
