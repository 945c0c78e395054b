/*
 * Native ad card built in code: a vertical column with a 120 dp image over the title, plus a close
 * control layered over the top-end corner of the frame. The whole frame reports onAdClick and the
 * close control reports onClickRemoved through the listener set on the base class.
 * setNewsCardParams styles the image, title and padding, and fillAdData writes only the ad's
 * title.
 */
package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * A native ad card: the image (a plain placeholder, the ads carry none) over the title, with a
 * close control over the image's corner.
 */
public class TopImgBottomTxtAdView2 extends AbsNativeAdView {

    /**
     * Opaque fill colour drawn in the image area, shaped by the card's corner radius.
     */
    private static final int IMAGE_COLOR = 0xff9ecbf0;

    private final LinearLayout column;
    private final ImageView imageView;
    private final TextView titleView;

    public TopImgBottomTxtAdView2(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        column.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils2.dp2px(context, 120)));
        titleView = new TextView(context);
        column.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added after the column, so it is drawn above the image and takes its own taps; a tap on
        // it reaches onClickRemoved and not the frame's onAdClick.
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setContentDescription("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x99000000);
        // These padding values are raw pixels, not dp.
        closeView.setPadding(24, 4, 24, 4);
        closeView.setOnClickListener(v -> {
            // The listener is checked at click time because it may be set, or left unset, after
            // construction.
            if (adViewEventListener != null) {
                adViewEventListener.onClickRemoved();
            }
        });
        addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        setOnClickListener(v -> {
            if (adViewEventListener != null) {
                adViewEventListener.onAdClick();
            }
        });
    }

    /** Applies the card look: image corners, title lines, size and colour, and the card's padding. */
    @Override
    public void setNewsCardParams(NewsCardParams newsCardParams) {
        DrawableCreater.from(getContext()).setCornerRadius(newsCardParams.getImageCornerRadius())
                .setSolidColor(IMAGE_COLOR).applyTo(imageView);
        titleView.setMaxLines(newsCardParams.getTitleMaxLines());
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // COMPLEX_UNIT_PX keeps the size in pixels as stored; without a unit TextView would treat
        // the number as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newsCardParams.getTitleTextSize());
        titleView.setTextColor(newsCardParams.getTitleTextColor());
        Rect padding = newsCardParams.getNewsLayoutPadding();
        // Padding goes on the column, not the frame, so the close control stays pinned to the
        // frame's corner.
        column.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    @Override
    public void fillAdData(AdSdkNativeAd nativeAd) {
        titleView.setText(nativeAd.getTitle());
    }
}
