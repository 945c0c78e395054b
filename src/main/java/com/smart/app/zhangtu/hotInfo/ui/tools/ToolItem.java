/*
 * Holds one tool card's identity and look: a fixed type string plus its title, colour and icon,
 * with an optional selected colour and icon for an "on" state.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

public class ToolItem {

    /**
     * The key used for sorting by the configured order, for choosing the adapter view type, and
     * for click dispatch; it cannot change after construction.
     */
    private final String type;
    private String title;
    private int backgroundColor;
    private int iconRes;

    /**
     * A value of 0 means unset; the flashlight card then keeps its current colour and icon when
     * turned on.
     */
    private int selectedBackgroundColor;
    private int selectedIconRes;

    public ToolItem(String type, String title, int backgroundColor, int iconRes) {
        this.type = type;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.iconRes = iconRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this, so both selected values can be chained on a new item.
     */
    public ToolItem setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        return this;
    }

    public ToolItem setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        return this;
    }

    public String getType() {
        return type;
    }
}
