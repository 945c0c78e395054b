/*
 * Fragment whose whole view is an info-stream widget. MainFragmentHolder stores the fragment's
 * parameters in ParamsCache, and onCreate finds them through the key kept in the arguments. Each
 * onCreateView builds a new widget with the parameters' posId and returns the widget's view. The
 * widget's scroll-begin event is forwarded to the callback in the parameters. The pause, resume
 * and stop callbacks reach the widget only while one exists.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.system.commonlib.ParamsCache;
import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoTabStyle;
import com.smart.system.infostream.SmartInfoWidgetParams;

public class MainFragment extends Fragment {

    /**
     * Replaced on each onCreateView; the last one is destroyed in onDestroy.
     */
    private ISmartInfoWidget infoWidget;
    private MainFragmentParams fragmentParams;

    /**
     * Only the cache key is put into the arguments; the MainFragmentParams object stays in
     * ParamsCache.
     */
    public static MainFragment newInstance(String paramsId) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("widgetParamsId", paramsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log("MainFragment", "onCreate: ");

        Bundle argument = getArguments();
        if(argument != null) {
            String paramsId = argument.getString("widgetParamsId");
            // Stays null if the cache has no entry for the key.
            fragmentParams = (MainFragmentParams) ParamsCache.getInstance().get(paramsId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.log("MainFragment", "onCreateView: ");

        // A new widget is built on every onCreateView, and the one of the earlier view destroyed.
        // fragmentParams must be present here, because getPosId is called on it without a check.
        if (infoWidget != null) infoWidget.destroy();
        // Text size is 16sp, unlike HomeFragmentV2, which uses a pixel dimension resource.
        infoWidget = SmartInfoStream.getInstance().inflateView(getActivity(),
                SmartInfoWidgetParams.obtain()
                        .setDarkStyle(false)
                        .setPosId(fragmentParams.getPosId())
                        .setSupportAdPadding(false)
                        .setImageCornerRadius(4)
                        .setTabStyle(SmartInfoTabStyle.obtain()
                                .setTabBackgroundDrawable(new ColorDrawable(0xffffffff))
                                .setTabTxtColor(0xff777777)
                                .setTabTxtSelectColor(0xffef3737)
                                .setTabTxtBold(false)
                                .setTabTxtSelectBold(true)
                                .setTabGravity(Gravity.TOP)
                                .setTabFixed(false)
                                .setIndicatorEnable(true)
                                .setTabTxtSelectScale(1f)
                                .setTabTxtSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                .setSupportBtnSetting(false)
                        ).setSmartInfoEventCallback(new SmartInfoEventCallback() {
                    @Override
                    public void onScrollBegin() {
                        // The params and the callback are both optional here, so a scroll begin
                        // with neither set is simply dropped.
                        if(fragmentParams != null && fragmentParams.getCallback() != null) {
                            fragmentParams.getCallback().onScrollBegin();
                        }
                    }
                }));

        // create() runs before the view is handed to the fragment manager.
        infoWidget.create();
        return infoWidget.getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("MainFragment", "onDestroy: ");
        // Destroys the widget of the last created view, if any.
        if (infoWidget != null) infoWidget.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log("MainFragment", "onPause: ");
        if (infoWidget != null) infoWidget.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("MainFragment", "onResume: ");
        if (infoWidget != null) infoWidget.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log("MainFragment", "onStop: ");
        if (infoWidget != null) infoWidget.stop();
    }

}
