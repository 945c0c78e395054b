/*
 * Stores one float under font_scale in the private preferences file smart_info_stream. Any float
 * is mapped to the nearest of the offered scales for labels and for the dialog's selection.
 * getFontScale falls back to the first scale when nothing is stored, and setFontScale accepts any
 * float, not only offered ones.
 */
package com.smart.system.infostream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.smart.system.commonlib.util.Logger;

/**
 * The font scale of the news text: one of a few scales, kept in SharedPreferences.
 */
public class FontScaleSetting {
    private static final String TAG = "FontScaleSetting";
    private static final String PREFS = "smart_info_stream";
    private static final String KEY_FONT_SCALE = "font_scale";
    private static final FontScaleSetting sInstance = new FontScaleSetting();

    /** The scales offered, and their labels at the same index. */
    public static final float[] FONT_SCALES = {1.0f, 1.15f, 1.3f};
    public static final String[] FONT_SCALE_DES = {"标准", "大", "超大"};

    public interface OnFontScaleChangedListener {
        void onFontScaleChanged(float fontScale);
    }

    public static FontScaleSetting getInstance() {
        return sInstance;
    }

    public float getFontScale(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY_FONT_SCALE, FONT_SCALES[0]);
    }

    public void setFontScale(Context context, float fontScale) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediately following getFontScale already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putFloat(KEY_FONT_SCALE, fontScale).apply();
    }

    /** The label of the offered scale nearest to fontScale. */
    public String getFontScaleDes(float fontScale) {
        return FONT_SCALE_DES[indexOf(fontScale)];
    }

    /**
     * Starts at 0 and moves only on a strictly smaller distance, so ties keep the lower index. For
     * example, 1.2 lies 0.2, 0.05 and 0.1 from the scales, giving index 1, and 5.0 gives index 2.
     */
    private static int indexOf(float fontScale) {
        int index = 0;
        for (int i = 1; i < FONT_SCALES.length; i++) {
            if (Math.abs(FONT_SCALES[i] - fontScale) < Math.abs(FONT_SCALES[index] - fontScale)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Offers the scales; choosing one stores it and tells the listener.
     */
    public void showDialog(Activity activity, String from, OnFontScaleChangedListener listener) {
        Logger.debug(TAG, "showDialog from:" + from);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.infostream_font_scale_title)
                .setSingleChoiceItems(FONT_SCALE_DES, indexOf(getFontScale(activity)), (dialog, which) -> {
                    // The choice is stored before the listener runs, so the listener also finds
                    // the new scale through getFontScale.
                    dialog.dismiss();
                    setFontScale(activity, FONT_SCALES[which]);
                    if (listener != null) {
                        listener.onFontScaleChanged(FONT_SCALES[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
