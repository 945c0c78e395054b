/*
 * Checks, under Robolectric, that VideoCardRefreshView redraws only when setProgress changes its
 * value, and that its drawing changes between progress 0 and 1. The view is measured, laid out and
 * rendered inside a FrameLayout. The invalidation flag is cleared after the first render, so later
 * checks see only what setProgress caused.
 */
package com.smart.system.infostream.ui.newscard.videocard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make Canvas calls paint real pixels into the Bitmap; without them the pixel and
 * sameAs checks below could not tell the two drawings apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCardRefreshViewTest {

    /** Drawn by its parent, as in a layout. */
    private static Bitmap render(View parent) {
        // Takes the parent's laid-out size, so it must run after layout; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void redrawsOnlyOnChangeAndBandFollowsProgress() {
        VideoCardRefreshView view = new VideoCardRefreshView(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // A square whose side is 20 px more than DOT_BOTTOM_Y, so the lowest point of the dots is
        // drawn inside the bitmap.
        int size = VideoCardRefreshView.DOT_BOTTOM_Y + 20;
        parent.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, size, size);
        Bitmap straight = render(parent);

        // The measure, layout and draw above may already have set the flag; clearing it lets the
        // next checks see only setProgress.
        shadowOf(view).clearWasInvalidated();
        view.setProgress(0);
        // The test expects a fresh view to already hold progress 0, so setting 0 again must not
        // ask for a redraw.
        assertFalse(shadowOf(view).wasInvalidated());
        view.setProgress(1);
        assertTrue(shadowOf(view).wasInvalidated());
        Bitmap bent = render(parent);

        // A column 6 px past DOT_SPACING, sampled on DOT_MIDDLE_Y, where the straight drawing must
        // have painted something.
        int x = VideoCardRefreshView.DOT_SPACING + 6;
        assertTrue(Color.alpha(straight.getPixel(x, VideoCardRefreshView.DOT_MIDDLE_Y)) > 0);
        // sameAs compares size, config and every pixel, so this fails if progress 1 left the
        // drawing unchanged.
        assertFalse(straight.sameAs(bent));
    }
}
