/*
 * Binds the debug screen layout. inflate builds it without a parent, and bind finds the debug
 * switch, the log text field and the two buttons by id and keeps them in final fields.
 */
package com.smart.system.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.commonlib_activity_debug. */
public final class CommonlibActivityDebugBinding {
    private final LinearLayout rootView;
    public final Switch switchDebug;
    public final EditText etLog;
    public final Button btnLog;
    public final Button btnNoop;

    private CommonlibActivityDebugBinding(LinearLayout rootView, Switch switchDebug, EditText etLog, Button btnLog,
                                          Button btnNoop) {
        this.rootView = rootView;
        this.switchDebug = switchDebug;
        this.etLog = etLog;
        this.btnLog = btnLog;
        this.btnNoop = btnNoop;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonlibActivityDebugBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied until the caller attaches the
        // view, for example with setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.commonlib_activity_debug, null, false));
    }

    public static CommonlibActivityDebugBinding bind(View rootView) {
        // The root is cast to LinearLayout, so the layout's top element has to be one;
        // findViewById gives null for any id the layout lacks.
        return new CommonlibActivityDebugBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.switchDebug),
                rootView.findViewById(R.id.etLog),
                rootView.findViewById(R.id.btnLog),
                rootView.findViewById(R.id.btnNoop));
    }
}
