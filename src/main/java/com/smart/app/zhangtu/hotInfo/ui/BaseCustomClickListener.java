/*
 * Abstract subclass of OnCustomClickListener that declares no members of its own.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import com.smart.system.infostream.ui.OnCustomClickListener;

public abstract class BaseCustomClickListener extends OnCustomClickListener {
}
