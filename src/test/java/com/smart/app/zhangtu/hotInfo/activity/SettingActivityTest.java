/*
 * Robolectric tests for SettingActivity. Each test builds the screen with open(), reads row
 * visibility, values and switches, then clicks rows. Where a test needs backend config, serve
 * answers with the given JSON, using files under the temporary folder, and every such test calls
 * serve before open. Started activities are read from the shadow activity, and toasts and dialogs
 * from Robolectric's shadows. Analytics lines are checked with tracked. The server field exists
 * only so tearDown can stop whatever server the test started.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.findByText;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.serve;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.tracked;
import static com.smart.app.zhangtu.hotInfo.ConfigFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.ConfigFixture;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.minors.MinorsManager;
import com.smart.app.zhangtu.hotInfo.minors.ReadMeActivity;
import com.smart.app.zhangtu.hotInfo.ui.tools.MoreToolsActivity;
import com.smart.stub.backend.BackendServer;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.config.DebugPrefs;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.baiducpu.CpuNativeDataLoader;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Config with every contact field set, pushHidden true and the toolbox enabled;
     * rows_followConfig_andContactRowsWithoutApps shows that with it the itemQq, itemWechat and
     * itemFeedback rows appear and both push rows are hidden.
     */
    private static final String FULL_CFG = "{\"qq\":\"10001\",\"qqKey\":\"k1\",\"wxAppId\":\"wxa\",\"wxCorpId\":\"wwc\","
            + "\"wxCustomerServiceUrl\":\"https://kf.example/1\",\"feedbackUrl\":\"https://fb.example/p\","
            + "\"pushHidden\":true,\"homePageToolsBoxEnabled\":true}";
    /**
     * A fresh folder for each test; its root is where serve and ConfigFixture.write keep the
     * backend's responses.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    /**
     * server stays null in tests that never call serve, so it is only stopped when one was
     * started.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * setup() drives create, start and resume, so rows are already bound from config when the test
     * reads them.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a SettingItem row.
     */
    private static String value(SettingActivity a, int id) {
        return ((SettingItem) a.findViewById(id)).getValueTextView().getText().toString();
    }

    /**
     * Calling setChecked on the returned Switch fires the row's own listener, which the switch
     * tests rely on.
     */
    private static Switch switchOf(SettingActivity a, int id) {
        return ((SettingItemSwitch) a.findViewById(id)).getSwitch();
    }

    @Test
    public void rows_needAllTheirConfigValues() throws Exception {
        // qq is set but qqKey is absent, and the wx ids are set without wxCustomerServiceUrl, so
        // partial config must leave the contact rows gone; pushHidden false keeps both push rows
        // visible.
        server = serve(tmp.getRoot(), "{\"qq\":\"10001\",\"wxAppId\":\"wxa\",\"wxCorpId\":\"wwc\",\"pushHidden\":false}");
        SettingActivity a = open();
        // itemHelp is also gone here because no market app resolves and debug is off; see
        // helpRow_needsMarketAndDebugOrTenDays.
        for (int id : new int[]{R.id.itemQq, R.id.itemWechat, R.id.itemFeedback, R.id.itemHelp}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.itemPushNews).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.itemPushWeather).getVisibility());
    }

    @Test
    public void rows_followConfig_andContactRowsWithoutApps() throws Exception {
        server = serve(tmp.getRoot(), FULL_CFG);
        SettingActivity a = open();
        for (int id : new int[]{R.id.itemQq, R.id.itemWechat, R.id.itemFeedback}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals("QQ:10001", value(a, R.id.itemQq));
        assertEquals(View.GONE, a.findViewById(R.id.itemPushNews).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.itemPushWeather).getVisibility());

        // Robolectric's checkActivities(true) makes startActivity throw when nothing resolves the
        // intent, so each click below takes the not-installed path and shows a toast asking to
        // install the QQ client first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.itemQq).performClick();
        assertEquals("请先安装手Q客户端", ShadowToast.getTextOfLatestToast());

        // itemWechat opens an AlertDialog first; pressing its negative button only closes it, so
        // the latest toast is still the QQ one.
        a.findViewById(R.id.itemWechat).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted dismiss before isShowing is checked.
        idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("请先安装手Q客户端", ShadowToast.getTextOfLatestToast());
        // The positive button tries to open WeChat, and with no app installed the toast asks the
        // user to install or upgrade WeChat.
        a.findViewById(R.id.itemWechat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("请先安装微信客户端或升级最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpRow_needsMarketAndDebugOrTenDays() {
        // A market details link for this app's package, pinned to one market package so only that
        // app can answer it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.smart.app.zhangtu.hotInfo"))
                .setPackage("com.huawei.appmarket");
        ResolveInfo info = ShadowResolveInfo.newResolveInfo("Market", "com.huawei.appmarket", "Market");
        // Once this intent resolves, the market exists; yet the first open still hides itemHelp
        // until DebugPrefs.setDebug(true).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, info);
        assertEquals(View.GONE, open().findViewById(R.id.itemHelp).getVisibility());

        DebugPrefs.setDebug(true);
        SettingActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.itemHelp).getVisibility());
        a.findViewById(R.id.itemHelp).performClick();
        // The click starts the same market intent: the package and data URI match the registered
        // one.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.huawei.appmarket", started.getPackage());
        assertEquals(market.getData(), started.getData());
    }

    /**
     * Uses the title view for SettingItem rows and the view itself otherwise; any other view type
     * throws ClassCastException.
     */
    private static float titleSize(SettingActivity a, int id) {
        View view = a.findViewById(id);
        return (view instanceof SettingItem ? ((SettingItem) view).getTitleTextView() : (TextView) view).getTextSize();
    }

    /**
     * Opens the font scale dialog and clicks list entry index, passing index both as position and
     * id; idling lets the posted choice apply.
     */
    private static void chooseFontScale(SettingActivity a, int index) {
        a.findViewById(R.id.itemFontScale).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idleMainLooper();
    }

    @Test
    public void fontScaleRow_rescalesTexts_andReopenedSettingsStartAtTheStoredScale() {
        SettingActivity a = open();
        // Sizes at the starting scale serve as baselines; for example, a title of t px must become
        // t × FONT_SCALES[1] after choosing entry 1.
        float title = titleSize(a, R.id.titleText);
        float about = titleSize(a, R.id.itemAbout);
        chooseFontScale(a, 1);
        float scale = FontScaleSetting.FONT_SCALES[1];
        assertEquals(scale, FontScaleSetting.getInstance().getFontScale(a), 0.001f);
        assertEquals(FontScaleSetting.FONT_SCALE_DES[1], value(a, R.id.itemFontScale));
        assertEquals(title * scale, titleSize(a, R.id.titleText), 0.01f);
        assertEquals(about * scale, titleSize(a, R.id.itemAbout), 0.01f);

        // A new activity must already start at the stored scale and show its description, without
        // any dialog choice.
        SettingActivity reopened = open();
        assertEquals(FontScaleSetting.FONT_SCALE_DES[1], value(reopened, R.id.itemFontScale));
        assertEquals(title * scale, titleSize(reopened, R.id.titleText), 1f);
        assertEquals(about * scale, titleSize(reopened, R.id.itemAbout), 1f);
        // Choosing entry 0 brings both sizes back to the baselines, so entry 0 is the unscaled one
        // here.
        chooseFontScale(reopened, 0);
        assertEquals(title, titleSize(reopened, R.id.titleText), 1f);
        assertEquals(about, titleSize(reopened, R.id.itemAbout), 1f);
    }

    @Test
    public void minorsRow_readMoreOpensReadMe_whoseButtonTurnsModeOnAndRestarts() {
        SettingActivity a = open();
        // Clicking itemMinors adds exactly one child to the content layout, and its enter button
        // removes it again.
        ViewGroup content = a.findViewById(R.id.app_content_layout);
        int children = content.getChildCount();
        a.findViewById(R.id.itemMinors).performClick();
        assertEquals(children + 1, content.getChildCount());
        findByText(content, "进入青少年模式").performClick();
        assertEquals(children, content.getChildCount());
        // That button also starts ReadMeActivity and logs minors_action with scene=setting and
        // action=1.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadMeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(tracked("event minors_action {scene=setting, action=1}"));

        // ReadMeActivity is built from the very intent SettingActivity started, and minors mode
        // stays off until its turn-on button is clicked.
        ReadMeActivity readMe = Robolectric.buildActivity(ReadMeActivity.class, started).setup().get();
        assertFalse(MinorsManager.getInstance().isMinorsModeOn());
        findByText(readMe.getWindow().getDecorView(), "开启青少年模式").performClick();
        assertTrue(MinorsManager.getInstance().isMinorsModeOn());
        // Turning the mode on restarts MainActivity; the flag is tested by masking because other
        // flags may be set as well.
        Intent restart = shadowOf(readMe).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aboutMoreToolsAndBack() {
        SettingActivity a = open();
        a.findViewById(R.id.itemAbout).performClick();
        // itemAbout starts AboutActivity, itemMoreTools starts MoreToolsActivity with
        // from=setting, and btnBack finishes the screen.
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.itemMoreTools).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreToolsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("setting", more.getStringExtra("from"));
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackRow_postsUserToFeedbackPage() throws Exception {
        // feedbackUrl from FULL_CFG becomes the url extra of the started BrowserActivity.
        server = serve(tmp.getRoot(), FULL_CFG);
        SettingActivity a = open();
        a.findViewById(R.id.itemFeedback).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://fb.example/p", started.getStringExtra("url"));
        // The nickname suffix and the openid are both the first six characters of the user id, and
        // uid is empty; substring throws if the id is shorter than six characters.
        String id = CpuNativeDataLoader.getUserId(a).substring(0, 6);
        assertEquals("nickname=热心用户_" + id + "&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
                + "&openid=" + id + "&uid=", started.getStringExtra("postData"));
        assertTrue(tracked("event click_feedback {scene=setting}"));
    }

    @Test
    public void switches_storeOnlyWhatTheBackendAccepts() throws Exception {
        // The push endpoint answers code 0, so the change is accepted: the preference flips to
        // false and the request body carries news 0.
        ConfigFixture.write(tmp.getRoot(), "push", "{\"code\":0}");
        server = serve(tmp.getRoot(), "{\"homePageToolsBoxEnabled\":true}");
        SettingActivity a = open();
        switchOf(a, R.id.itemPushNews).setChecked(false);
        waitFor(() -> !PreferenceHelper.getBoolean("setting_push_news", true));
        assertTrue(server.lastBody("push").contains("\"news\":0"));

        // Now the endpoint answers code 1. After the weather 0 request is seen, the sleep and idle
        // let the reply be handled, and the stored value must stay at its default true.
        ConfigFixture.write(tmp.getRoot(), "push", "{\"code\":1}");
        switchOf(a, R.id.itemPushWeather).setChecked(false);
        waitFor(() -> server.lastBody("push").contains("\"weather\":0"));
        Thread.sleep(100);
        idleMainLooper();
        assertTrue(PreferenceHelper.getBoolean("setting_push_weather", true));

        // These two switches store their value at once with no backend round trip; itemToolbox
        // starts checked because the config sets homePageToolsBoxEnabled true.
        switchOf(a, R.id.itemPersonalRecommend).setChecked(false);
        assertFalse(PreferenceHelper.getBoolean("personalized_recommendation", true));
        assertTrue(switchOf(a, R.id.itemToolbox).isChecked());
        switchOf(a, R.id.itemToolbox).setChecked(false);
        assertFalse(PreferenceHelper.getBoolean("setting_toolbox_on_homepage", true));
    }

    @Test
    public void balls_masterSwitchAndOneRowPerShowableBall() throws Exception {
        server = serve(tmp.getRoot(), "{\"balls\":[{\"name\":\"看天气\",\"deeplink\":\"hotinfo://weather\"},"
                + "{\"name\":\"打不开\",\"deeplink\":\"nothing://x\"}]}");
        Intent ball = new Intent(Intent.ACTION_VIEW, Uri.parse("hotinfo://weather"));
        ResolveInfo info = ShadowResolveInfo.newResolveInfo("Weather", "com.example", "Weather");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(ball, info);
        SettingActivity a = open();
        ViewGroup balls = a.findViewById(R.id.ballContainer);
        // One master switch plus one row for the single resolvable ball makes two children.
        assertEquals(2, balls.getChildCount());
        // one text size for all setting rows
        assertEquals(titleSize(a, R.id.itemAbout), ((SettingItem) balls.getChildAt(1)).getTitleTextView().getTextSize(), 0.01f);
        ((SettingItemSwitch) balls.getChildAt(0)).getSwitch().setChecked(false);
        assertFalse(PreferenceHelper.getBoolean("ball_widget_enable", true));
        // Child 1 is the weather ball row: its click starts the ball's deeplink and logs
        // ball_click with its name.
        balls.getChildAt(1).performClick();
        assertEquals(ball.getData(), shadowOf(a).getNextStartedActivity().getData());
        assertTrue(tracked("event ball_click {name=看天气"));
    }
}
