/*
 * Fragment that builds a SmartInfoWidget for the position id of PureInfoManager's current config,
 * returns its view, and destroys the widget when the view goes.
 */
package com.smart.system.pureinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.system.commonlib.base.BaseFragment;
import com.smart.system.infostream.SmartInfoWidget;
import com.smart.system.infostream.SmartInfoWidgetParams;

/**
 * The news list of the configured position without personalised recommendation.
 */
public class PureInfoFragment extends BaseFragment {
    private SmartInfoWidget mInfoWidget;

    public static PureInfoFragment newInstance() {
        return new PureInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The config is read on each view creation, so an init made before this point takes
        // effect.
        mInfoWidget = new SmartInfoWidget(requireActivity(),
                SmartInfoWidgetParams.obtain().setPosId(PureInfoManager.getInstance().getConfig().getPosId()), false);
        mInfoWidget.create();
        return mInfoWidget.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onCreateView, which makes a new widget each time the view is created.
        mInfoWidget.destroy();
    }
}
