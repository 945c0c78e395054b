/*
 * Tests the info stream widget end to end against a stub backend that ConfigFixture starts over a
 * temporary folder. JSON written there under news_ plus a position id is what a widget with that
 * id loads. One test checks that only the widget's own news shows and that tab colours, size and
 * background are applied. It also checks that a tab click switches channel and a row click opens
 * BrowserActivity with the item url. The other checks that a failed load leaves a clickable status
 * line that reloads once data exists.
 */
package com.smart.system.infostream;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.ConfigFixture;
import com.smart.stub.backend.BackendServer;
import com.smart.system.commonlib.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartInfoWidgetTest {
    /**
     * Two channels: 推荐 with two items and 科技 with one, each item giving title, url and source.
     */
    private static final String NEWS = "{\"channels\":["
            + "{\"name\":\"推荐\",\"news\":[{\"title\":\"头条一\",\"url\":\"https://example.com/1\",\"source\":\"甲\"},"
            + "{\"title\":\"头条二\",\"url\":\"https://example.com/2\",\"source\":\"乙\"}]},"
            + "{\"name\":\"科技\",\"news\":[{\"title\":\"科技一\",\"url\":\"https://example.com/3\",\"source\":\"丙\"}]}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stub backend started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ConfigFixture.start(tmp.getRoot());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBackendNewsOfItsPosIdUnderStyledTabs() throws Exception {
        // The generic news file's only title never shows, so a widget with id P1 reads news_P1.
        write("news_P1", NEWS);
        write("news", "{\"channels\":[{\"name\":\"其他\",\"news\":[{\"title\":\"别的位置\"}]}]}");
        ISmartInfoWidget widget = SmartInfoStream.getInstance().createInfoWidget(activity, SmartInfoWidgetParams.obtain()
                .setPosId("P1")
                .setTabStyle(SmartInfoTabStyle.obtain()
                        .setTabBackgroundDrawable(new ColorDrawable(0xff00ff00))
                        .setTabTxtColor(0xff777777)
                        .setTabTxtSelectColor(0xffef3737)
                        .setTabTxtSize(TypedValue.COMPLEX_UNIT_PX, 30f)));
        // The view is attached before create, and loading ends asynchronously, so the test polls
        // until rows appear.
        activity.setContentView(widget.getView());
        widget.create();
        LinearLayout list = widget.getView().findViewById(R.id.infostream_list);
        waitFor(() -> list.getChildCount() > 0);

        assertEquals("头条一", title(list, 0));

        ViewGroup tabBar = widget.getView().findViewById(R.id.infostream_tab_bar);
        TextView first = (TextView) tabBar.getChildAt(0);
        TextView second = (TextView) tabBar.getChildAt(1);
        assertEquals("推荐", first.getText().toString());
        // The first tab starts with the select colour and the second with the normal colour at 30
        // px. The background drawable sits on the tab bar's parent.
        assertEquals(0xffef3737, first.getCurrentTextColor());
        assertEquals(0xff777777, second.getCurrentTextColor());
        assertEquals(30f, second.getTextSize(), 0.01f);
        assertEquals(0xff00ff00, ((ColorDrawable) ((View) tabBar.getParent()).getBackground()).getColor());

        // Selecting the second tab replaces the list with that channel's single item and moves the
        // select colour to it.
        second.performClick();
        assertEquals("科技一", title(list, 0));
        assertEquals(1, list.getChildCount());
        assertEquals(0xffef3737, second.getCurrentTextColor());

        // Clicking a row starts BrowserActivity with the item's url in the url extra.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/3", started.getStringExtra("url"));
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // No news_P2 exists yet, so the load fails and the status line turns clickable with the
        // failure text.
        ISmartInfoWidget widget = SmartInfoStream.getInstance().createInfoWidget(activity,
                SmartInfoWidgetParams.obtain().setPosId("P2"));
        widget.create();
        TextView status = widget.getView().findViewById(R.id.infostream_status);
        waitFor(status::isClickable);
        assertEquals(activity.getString(R.string.infostream_load_failed), status.getText().toString());

        // Writing the data and then clicking the status retries; the list fills and the status
        // hides.
        write("news_P2", NEWS);
        status.performClick();
        LinearLayout list = widget.getView().findViewById(R.id.infostream_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("头条一", title(list, 0));
        assertEquals(View.GONE, status.getVisibility());
    }

    private void write(String name, String json) throws Exception {
        ConfigFixture.write(tmp.getRoot(), name, json);
    }

    /**
     * Reads the title text of the row at index, failing the test if that row has no title view.
     */
    private static String title(ViewGroup list, int index) {
        TextView title = list.getChildAt(index).findViewById(R.id.infostream_news_title);
        assertNotNull(title);
        return title.getText().toString();
    }
}
