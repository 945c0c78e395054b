/*
 * Dialog with no title whose content is the caller's view on a transparent window background; its
 * Builder collects the view, width and cancel behaviour, and create applies them in the order the
 * window needs.
 */
package com.smart.system.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing the caller's view on a transparent window.
 */
public class CustomViewDialog extends Dialog {

    private CustomViewDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before content is set, so it is done here,
        // ahead of create's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * In px, or a ViewGroup.LayoutParams constant such as MATCH_PARENT (-1).
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CustomViewDialog create() {
            CustomViewDialog dialog = new CustomViewDialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // A transparent background leaves only the caller's view visible, without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Sizing follows setContentView; height always wraps the view, and a width of
            // MATCH_PARENT (-1) spans the window while 600 gives 600 px.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
