/*
 * View binding for the notification-settings dialog layout: a content panel and two TextView
 * buttons, goSettingsBtn and cancelBtn, found once in bind.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.app_dialog_notification_settings. */
public final class AppDialogNotificationSettingsBinding {
    private final FrameLayout rootView;
    public final LinearLayout dialogContent;
    public final TextView goSettingsBtn;
    public final TextView cancelBtn;

    private AppDialogNotificationSettingsBinding(FrameLayout rootView, LinearLayout dialogContent,
                                                 TextView goSettingsBtn, TextView cancelBtn) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.goSettingsBtn = goSettingsBtn;
        this.cancelBtn = cancelBtn;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppDialogNotificationSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes are not applied until it is
        // placed in a dialog or other parent.
        return bind(inflater.inflate(R.layout.app_dialog_notification_settings, null, false));
    }

    public static AppDialogNotificationSettingsBinding bind(View rootView) {
        // The root must be a FrameLayout and each id a view of the field's type, or
        // ClassCastException is thrown; an absent id leaves that field null.
        return new AppDialogNotificationSettingsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.dialogContent),
                rootView.findViewById(R.id.goSettingsBtn),
                rootView.findViewById(R.id.cancelBtn));
    }
}
