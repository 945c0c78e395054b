/*
 * A debug settings screen: a switch shows and writes the persisted debug flag in DebugPrefs, and a
 * button sends the text typed in an input field to Logger at debug level. White status and
 * navigation bars with dark status icons are applied before the layout is inflated and set as
 * content.
 */
package com.smart.system.commonlib.module.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.config.DebugPrefs;
import com.smart.system.commonlib.databinding.CommonlibActivityDebugBinding;
import com.smart.system.commonlib.util.Logger;

public class DebugActivity extends BaseActivity implements View.OnClickListener {
    private CommonlibActivityDebugBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColorInt(Color.WHITE);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColorInt(Color.WHITE);
        immersionBar.init();
        binding = CommonlibActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The switch is set from the stored flag before the listener is attached, so this initial
        // setChecked does not write the value back to DebugPrefs.
        binding.switchDebug.setChecked(DebugPrefs.isDebug());
        binding.switchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugPrefs.setDebug(isChecked);
            }
        });
        binding.btnLog.setOnClickListener(this);
        binding.btnNoop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnLog triggers an action; clicks from the other registered button fall through
        // with no effect.
        if (v == binding.btnLog) {
            Editable editable = binding.etLog.getText();
            // The text is passed on as typed, including an empty string when the field is blank.
            if (editable != null) {
                Logger.debug(TAG, editable.toString());
            }
        }
    }
}
