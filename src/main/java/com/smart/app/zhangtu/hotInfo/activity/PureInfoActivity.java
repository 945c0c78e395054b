/*
 * Shows a full-screen information feed and keeps the user there until they accept the
 * authorization dialog. onCreate sets the system bar colours and reads the dialog flag from the
 * launching intent. It then configures PureInfoManager with the app channel and a fixed package
 * name and version, and only after that inflates the layout and adds a fresh PureInfoFragment.
 * Confirming the dialog, either at startup or from the exit button, finishes the activity, stores
 * consent in preferences and restarts the app.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.databinding.AppActivityPureInfoBinding;
import com.smart.app.zhangtu.hotInfo.ui.AuthDialogs;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.pureinfo.PureInfoConfig;
import com.smart.system.pureinfo.PureInfoFragment;
import com.smart.system.pureinfo.PureInfoManager;

public class PureInfoActivity extends BaseActivity {
    /**
     * Holds its default only until onCreate overwrites it from the launching intent.
     */
    private boolean showDialogWhenCreate = true;
    private AppActivityPureInfoBinding binding;

    /**
     * Runs in onCreate before the fragment is created, so the manager is configured with channel,
     * version and package by the time PureInfoFragment is added.
     */
    private void initPureInfo() {
        PureInfoManager pureInfoManager = PureInfoManager.getInstance();
        MyApplication context = MyApplication.getInstance();
        PureInfoConfig pureConfig = PureInfoConfig.create();
        pureConfig.setChannel(MyApplication.getChannel());
        pureConfig.setVersionName("1.0.6.f");
        pureConfig.setPackageName("com.smart.app.zhangtu.hotInfo");
        pureInfoManager.init(context, pureConfig);
    }

    private void showAuthDialog() {
        // Only onConfirm is overridden, so the cancel button takes no action here and the activity
        // stays open.
        AuthDialogs.show(getActivity(), "同意，立即关闭", "取消",
                AuthDialogs.getContent(getActivity()), false, new AuthDialogs.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // The consent flag and the fixed version code are written before the
                        // restart, so the restarted process can read them.
                        finish();
                        PreferenceHelper.putBoolean("user_auth", true);
                        PreferenceHelper.putLong("new_user_version_code", 10006006L);
                        CommonUtils.restartApp(getActivity());
                    }
                });
    }

    /**
     * The extra tells onCreate whether to show the dialog immediately or only when the exit button
     * is pressed.
     */
    public static void start(Activity activity, boolean showDialogWhenCreate) {
        activity.startActivity(new Intent(activity, PureInfoActivity.class)
                .putExtra("showDialogWhenCreate", showDialogWhenCreate));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        statusBar.statusBarColorInt(0xFFEF3737);
        statusBar.statusBarDarkFont(false);
        statusBar.navigationBarColorInt(Color.WHITE);
        statusBar.init();
        // A missing extra falls back to true, so launches that do not go through start() still
        // show the dialog.
        showDialogWhenCreate = getIntent().getBooleanExtra("showDialogWhenCreate", true);

        initPureInfo();

        binding = AppActivityPureInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // commitAllowingStateLoss lets the replace go through even if state has already been
        // saved, at the risk of the transaction being lost.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), PureInfoFragment.newInstance())
                .commitAllowingStateLoss();
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAuthDialog();
            }
        });

        if(showDialogWhenCreate) {
            showAuthDialog();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nulling the saved fragment state keeps a recreated activity from restoring the old
        // fragment, so onCreate's replace always installs a new one.
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
    }
}
