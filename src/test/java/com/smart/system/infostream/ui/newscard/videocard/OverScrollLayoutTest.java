/*
 * Tests OverScrollLayout hosting a horizontal RecyclerView of twenty 100 px items in a 500 x 100
 * frame. Touch events go straight to the layout, and the test reads the list's left edge and a
 * record of scroll-listener calls. A drag at the start of the list shifts the list by 30 percent
 * of the finger's travel and springs back on release. A drag once the list is scrolled away from
 * its start goes to the list and leaves the layout still.
 */
package com.smart.system.infostream.ui.newscard.videocard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.module.debug.DebugActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverScrollLayoutTest {
    private OverScrollLayout layout;
    private RecyclerView list;
    /**
     * Each listener call, stored as distance/isDragUp.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Twenty fixed 100 px cells give 2000 px of content, far wider than the 500 px frame, so
        // the list can scroll.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        layout = new OverScrollLayout(activity);
        layout.addView(list, new ViewGroup.LayoutParams(500, 100));
        // what inflating the layout from XML does
        layout.onFinishInflate();
        activity.setContentView(layout);
        layout.setScrollListener(new OverScrollLayout.OnScrollListener() {
            @Override
            public void onScrollChanged(int distance, boolean isDragUp) {
                heard.add(distance + "/" + isDragUp);
            }
        });
        // One manual layout gives the list real bounds before any touch.
        layoutAll();
    }

    /**
     * Measures exactly 500 x 100 and lays out at the origin; it runs again after the list is
     * scrolled.
     */
    private void layoutAll() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 500, 100);
    }

    /**
     * Builds a single-pointer event at height 50 and recycles it once dispatched.
     */
    private void touch(int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragAtLeftEndMovesListByThirtyPercentAndReturns_alsoReleasedPastTheEdge() {
        touch(MotionEvent.ACTION_DOWN, 100);
        // A 100 px move shifts the list 30 px, 30 percent of the travel, and the listener hears 30
        // with isDragUp false.
        touch(MotionEvent.ACTION_MOVE, 200);
        assertEquals(30, list.getLeft());
        assertEquals("30/false", heard.get(0));

        // Release puts the list back at 0 and reports the last distance, 30, with isDragUp true.
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals(0, list.getLeft());
        assertEquals("30/true", heard.get(1));

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 200);
        // Moving out to x 520, past the 500 px edge, and releasing there still leaves the list at
        // 0 and ends with a 0/true report.
        touch(MotionEvent.ACTION_MOVE, 520);
        touch(MotionEvent.ACTION_UP, 520);
        assertEquals(0, list.getLeft());
        assertEquals("0/true", heard.get(heard.size() - 1));
    }

    @Test
    public void dragAwayFromEndsGoesToList() {
        // Scrolling 600 px moves the list off its start; layoutAll makes the new offset readable.
        list.scrollBy(600, 0);
        layoutAll();
        int offset = list.computeHorizontalScrollOffset();
        assertTrue(offset > 0);

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 250);
        // Here the moves scroll the list back toward its start: left stays 0, the listener stays
        // silent, and the offset shrinks.
        assertEquals(0, list.getLeft());
        assertTrue(heard.isEmpty());
        assertTrue(list.computeHorizontalScrollOffset() < offset);
    }
}
