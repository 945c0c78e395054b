/*
 * Robolectric tests for the tools screens. They cover MoreToolsActivity's tile list, its
 * flashlight and bottom ad, and the weather tile, plus the tools header inside MainActivity. serve
 * supplies backend config and ConfigFixture.write supplies other endpoint responses, both from the
 * temporary folder. Helpers read the RecyclerView's tiles in adapter order and turn each started
 * intent into a comparable string. Clicks are checked through the shadow's started activities and
 * tracked tool_click events.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.findByText;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.serve;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.tracked;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.hotInfo.ConfigFixture;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.activity.MainActivity;
import com.smart.stub.backend.BackendServer;
import com.smart.system.fontscale.SystemFontScaleActivity;
import com.smart.system.infostream.search.SearchHomeActivity;
import com.smart.system.weather.WeatherActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by tests that call serve, so tearDown stops only a started server.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The from extra is echoed as from in the tool_enter_more_page event.
     */
    private static MoreToolsActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreToolsActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(MoreToolsActivity.class, intent).setup().get();
    }

    /** The tiles in adapter order. */
    private static List<ToolItemView> tiles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        List<ToolItemView> tiles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            tiles.add((ToolItemView) rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return tiles;
    }

    /**
     * Comma-joined titles, for example "放大镜,手电筒" for the first two tiles.
     */
    private static String titles(List<ToolItemView> tiles) {
        StringBuilder sb = new StringBuilder();
        for (ToolItemView tile : tiles) {
            sb.append(sb.length() > 0 ? "," : "").append(tile.binding.titleView.getText());
        }
        return sb.toString();
    }

    /**
     * Explicit intents compare by class name, others as action plus data, such as
     * android.intent.action.DIAL tel: followed by the emergency number.
     */
    private static String nextStarted(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void tiles_followConfigAndOpenTheirScreens() throws Exception {
        // search is enabled and toolsSort sets the sort order; the sleep and idle let the screen
        // apply the config before the tiles are read.
        server = serve(tmp.getRoot(), "{\"search\":{\"enable\":true},\"toolsSort\":[\"weather\",\"fontScale\"]}");
        MoreToolsActivity a = open("setting");
        assertTrue(tracked("event tool_enter_more_page {from=setting}"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        List<ToolItemView> tiles = tiles(a);
        // no weather from the backend: the weather tile keeps its title
        assertEquals("放大镜,手电筒,紧急求救,搜索,天气,一键放大", titles(tiles));
        // No toolsListBottomAdId in config, so the ad area stays gone.
        assertEquals(View.GONE, a.findViewById(R.id.adLayout).getVisibility());

        // Pairs of the tool name logged in tool_click and the expected started target.
        String[][] expected = {
                {"magnifier", MagnifierActivity.class.getName()},
                {"emergency", Intent.ACTION_DIAL + " tel:" + EmergencyHelper.EMERGENCY_NUMBER},
                {"search", SearchHomeActivity.class.getName()},
                {"weather", WeatherActivity.class.getName()},
                {"fontScale", SystemFontScaleActivity.class.getName()}};
        // Position 1 is the flashlight, which starts no activity and is tested separately.
        int[] positions = {0, 2, 3, 4, 5};
        for (int i = 0; i < expected.length; i++) {
            tiles.get(positions[i]).performClick();
            assertEquals(expected[i][1], nextStarted(a));
            assertTrue(tracked("event tool_click {tool=" + expected[i][0] + ", from=moreToolPage}"));
        }

        // With no camera registered, the magnifier shows the text saying no camera is available.
        MagnifierActivity magnifier = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        assertNotNull(findByText(magnifier.getWindow().getDecorView(), "没有可用的相机"));

        a.findViewById(R.id.backView).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void flashlightTile_togglesTorchAndShowsItsState() {
        // Registers camera "0" with a flash unit so the flashlight has a torch to switch.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", characteristics);

        MoreToolsActivity a = open("homePage");
        List<ToolItemView> tiles = tiles(a);
        // Without backend config this order is used, and the flashlight is at index 3.
        assertEquals("一键放大,天气,放大镜,手电筒,紧急求救", titles(tiles));
        ToolItemView torch = tiles.get(3);
        // The first click turns the torch on, sets the card to 0xff26E53D, switches to the
        // icon_off drawable, and logs the click.
        torch.binding.switchView.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(0xff26E53D, torch.getCardBackgroundColor().getDefaultColor());
        assertEquals(R.drawable.app_tool_torch_item_icon_off, shadowOf(torch.binding.iconView.getDrawable()).getCreatedFromResId());
        assertTrue(tracked("event tool_click {tool=flashlight, from=moreToolPage}"));

        // The second click turns the torch off and restores 0xff39A245 and the normal icon, and
        // neither click starts an activity.
        torch.binding.switchView.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(0xff39A245, torch.getCardBackgroundColor().getDefaultColor());
        assertEquals(R.drawable.app_tool_torch_item_icon, shadowOf(torch.binding.iconView.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void flashlightTile_withoutTorchDoesNothing() {
        // With no camera, the click leaves the card color unchanged and logs no flashlight click.
        MoreToolsActivity a = open("homePage");
        ToolItemView torch = tiles(a).get(3);
        torch.binding.switchView.performClick();
        assertEquals(0xff39A245, torch.getCardBackgroundColor().getDefaultColor());
        assertFalse(tracked("event tool_click {tool=flashlight"));
    }

    @Test
    public void bottomAd_showsUnderTilesUntilClosed() throws Exception {
        // Config names the bottom ad id; the test waits until the container holds that one ad
        // view.
        server = serve(tmp.getRoot(), "{\"toolsListBottomAdId\":\"tools_bottom_ad_id\"}");
        MoreToolsActivity a = open("setting");
        ViewGroup container = a.findViewById(R.id.adContainer);
        waitFor(() -> container.getChildCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.adLayout).getVisibility());
        // the card look MoreToolsActivity gives it
        TextView title = (TextView) findByText(container, a.getString(R.string.stub_ad_title, "tools_bottom_ad_id"));
        // The stub ad's title must take this screen's card text size, dark text color, two-line
        // limit and edge padding on its parent.
        Resources res = a.getResources();
        assertEquals(res.getDimensionPixelSize(R.dimen.common_card_content_title_text_size), title.getTextSize(), 0.01f);
        assertEquals(res.getColor(R.color.info_stream_pure_text_color_dark), title.getCurrentTextColor());
        assertEquals(2, title.getMaxLines());
        assertEquals(res.getDimensionPixelSize(R.dimen.common_view_padding_edge), ((View) title.getParent()).getPaddingLeft());
        // The ad's close text removes the ad view and hides the whole ad area.
        findByText(container, "关闭").performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void weatherTileAndToolsHeader() throws Exception {
        // The weather response gives night 18 and day 26, which the tile shows as "18°~26°", and
        // the named icon becomes the tile's drawable.
        ConfigFixture.write(tmp.getRoot(), "weather",
                "{\"today\":{\"weather\":\"晴\",\"dayTemperature\":26,\"nightTemperature\":18,\"icon\":\"app_ic_default_empty\"}}");
        server = serve(tmp.getRoot(), "{}");
        ToolItemView weather = tiles(open("setting")).get(1);
        waitFor(() -> "18°~26°".contentEquals(weather.binding.titleView.getText()));
        assertEquals(R.drawable.app_ic_default_empty, shadowOf(weather.binding.iconView.getDrawable()).getCreatedFromResId());

        // Both preferences are set before MainActivity is built, and with them the toolboxView
        // header is present; showSplashAd false keeps the splash out of the way.
        PreferenceHelper.putBoolean("user_auth", true);
        PreferenceHelper.putBoolean("setting_toolbox_on_homepage", true);
        Activity host = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showSplashAd", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolsHeaderView header = host.findViewById(R.id.toolboxView);
        ToolItemWeatherView headerWeather = header.findViewById(R.id.weatherView);
        waitFor(() -> "18°~26°".contentEquals(headerWeather.binding.titleView.getText()));

        String[][] expected = {
                {"fontScale", SystemFontScaleActivity.class.getName()},
                {"weather", WeatherActivity.class.getName()}};
        // Header entries and their expected targets, each logged with from=homePage; idleFor runs
        // main-thread work queued in the following second before the next click.
        int[] ids = {R.id.fontScaleView, R.id.weatherView};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            assertEquals(expected[i][1], nextStarted(host));
            assertTrue(tracked("event tool_click {tool=" + expected[i][0] + ", from=homePage}"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The header's more entry opens MoreToolsActivity with from=homePage.
        header.findViewById(R.id.moreView).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreToolsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("homePage", more.getStringExtra("from"));

        // outside an Activity the weather entry opens nothing
        new ToolsHeaderView(RuntimeEnvironment.getApplication(), null).findViewById(R.id.weatherView).performClick();
        // A header built on the application context, not an Activity, starts nothing when its
        // weather entry is clicked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
