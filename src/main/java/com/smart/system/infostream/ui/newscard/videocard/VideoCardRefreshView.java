/*
 * Draws a thin gray bar through three points that bends into a chevron as its progress rises.
 * setProgress stores the value and invalidates. onDraw moves the top and bottom points right and
 * the middle point left by DOT_RADIUS times progress, then fills the band traced through them.
 */
package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.smart.system.commonlib.ViewUtils2;

public class VideoCardRefreshView extends FrameLayout {

    private Paint drawPaint;
    private Path drawPath;
    private float animationProgress;
    private Point topDotPoint;
    private Point middleDotPoint;
    private Point bottomDotPoint;

    /**
     * Pixel values converted from dp; the middle point lies halfway between top and bottom, and
     * DOT_SPACING is the x of all three at progress 0.
     */
    public static final int DOT_RADIUS = ViewUtils2.dp2px(3);
    public static final int DOT_SPACING = ViewUtils2.dp2px(5);
    public static final int DOT_TOP_Y = ViewUtils2.dp2px(0);
    public static final int DOT_MIDDLE_Y = ViewUtils2.dp2px(17);
    public static final int DOT_BOTTOM_Y = ViewUtils2.dp2px(34);

    public VideoCardRefreshView(Context context) {
        super(context);
        // onDraw overwrites these starting points each time, reusing only the objects.
        topDotPoint = new Point(DOT_SPACING, DOT_TOP_Y);
        middleDotPoint = new Point(DOT_SPACING, DOT_MIDDLE_Y);
        bottomDotPoint = new Point(DOT_SPACING, DOT_BOTTOM_Y);
        init();
    }

    public VideoCardRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topDotPoint = new Point(DOT_SPACING, DOT_TOP_Y);
        middleDotPoint = new Point(DOT_SPACING, DOT_MIDDLE_Y);
        bottomDotPoint = new Point(DOT_SPACING, DOT_BOTTOM_Y);
        init();
    }

    public VideoCardRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topDotPoint = new Point(DOT_SPACING, DOT_TOP_Y);
        middleDotPoint = new Point(DOT_SPACING, DOT_MIDDLE_Y);
        bottomDotPoint = new Point(DOT_SPACING, DOT_BOTTOM_Y);
        init();
    }

    private void init() {
        // a FrameLayout without a background skips onDraw when its parent draws it
        setWillNotDraw(false);
        drawPath = new Path();
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStrokeWidth(8);
        drawPaint.setStyle(Paint.Style.FILL);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(0xffcacaca);
    }

    @Keep
    public void setProgress(float progress) {
        // Equal values skip the redraw; nothing clamps the value, so progress above 1 bends the
        // bar further.
        if (progress != animationProgress) {
            this.animationProgress = progress;
            invalidate();
        }
    }

    public float getProgress() {
        return animationProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offsets are truncated to int. Progress 0 gives a vertical line; progress 1 puts top and
        // bottom DOT_RADIUS right of DOT_SPACING and the middle DOT_RADIUS left.
        topDotPoint.set(DOT_SPACING + (int) (DOT_RADIUS * animationProgress), DOT_TOP_Y);
        middleDotPoint.set(DOT_SPACING - (int) (DOT_RADIUS * animationProgress), DOT_MIDDLE_Y);
        bottomDotPoint.set(DOT_SPACING + (int) (DOT_RADIUS * animationProgress), DOT_BOTTOM_Y);
        drawPath.reset();
        // The path runs down through the three points, steps 8 px right and returns up the same
        // shape, giving a filled band 8 px wide.
        drawPath.moveTo(topDotPoint.x, topDotPoint.y);
        drawPath.lineTo(middleDotPoint.x, middleDotPoint.y);
        drawPath.lineTo(bottomDotPoint.x, bottomDotPoint.y);
        drawPath.lineTo(bottomDotPoint.x + 8, bottomDotPoint.y);
        drawPath.lineTo(middleDotPoint.x + 8, middleDotPoint.y);
        drawPath.lineTo(topDotPoint.x + 8, topDotPoint.y);
        canvas.clipPath(drawPath);
        canvas.drawPath(drawPath, drawPaint);
    }
}
