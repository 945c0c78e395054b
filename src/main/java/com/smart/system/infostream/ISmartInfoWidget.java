package com.smart.system.infostream;

import android.view.View;

/**
 * The news feed widget a host screen embeds; the host forwards its lifecycle.
 */
public interface ISmartInfoWidget {

    View getView();

    void create();

    void pause();

    void resume();

    void stop();

    void destroy();

    /**
     * @return true when the widget used the back press itself
     */
    boolean onBackPressed(boolean topInfoWidget);
}
