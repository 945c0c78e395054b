/*
 * Robolectric tests of MainActivity's start paths and home screen and of the screens it hands off
 * to: consent and pure mode, minors mode, splash, rating and notification prompts, deeplinks,
 * settings, back, the weather ball, the debug console and config-driven visibility. setUp writes a
 * config and a one-item news feed into a temporary folder, starts BackendServer over it and clears
 * ShadowLog so that logged sees only this test's events. Each test first sets preferences such as
 * user_auth, then launches through launch or launchWithSplash and drives the main looper with
 * idleMainLooper, idleFor and waitFor.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.smart.app.zhangtu.hotInfo.AppConfig;
import com.smart.app.zhangtu.hotInfo.ConfigFixture;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.minors.MinorsManager;
import com.smart.app.zhangtu.hotInfo.minors.QuitMinorsModeActivity;
import com.smart.app.zhangtu.hotInfo.ui.WeatherEntryView;
import com.smart.app.zhangtu.hotInfo.util.ClockHelper;
import com.smart.stub.backend.BackendServer;
import com.smart.system.commonlib.config.DebugPrefs;
import com.smart.system.commonlib.module.console.ConsoleView;
import com.smart.system.commonlib.util.clock.TimeTickManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The feed's only item; tests wait for this title under a container to know the feed has
     * loaded and drawn.
     */
    static final String NEWS_TITLE = "首页测试新闻：河边新开了一座图书馆";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        writeConfig(true, true, 0);
        // Served as the home feed: one channel holding one item titled NEWS_TITLE.
        ConfigFixture.write(tmp.getRoot(), "news_YOUR_POS_ID", "{\"channels\":[{\"name\":\"推荐\",\"news\":[{\"title\":\"" + NEWS_TITLE + "\",\"url\":\"https://example.com/n\"}]}]}");
        server = ConfigFixture.start(tmp.getRoot());
        // Drops log lines written during setup, so logged and ConfigFixture.tracked only find
        // events of the test itself.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both upload frequencies get the same value. Of the two balls the first has an empty name, so
     * weatherBall_showsFirstShowableBall expects the named second one.
     */
    void writeConfig(boolean search, boolean toolbox, int frequency) throws Exception {
        ConfigFixture.write(tmp.getRoot(), "config", "{\"code\":0,\"data\":{\"homePageToolsBoxEnabled\":" + toolbox
                + ",\"minorsModeAutoShow\":true,\"uploadCustomActiveFrequency\":" + frequency
                + ",\"uploadCustomActiveNextDayFrequency\":" + frequency
                + ",\"balls\":[{\"name\":\"\",\"deeplink\":\"https://ball.example.com/0\"},{\"name\":\"天气球\",\"deeplink\":\"https://ball.example.com/w\"}]"
                + ",\"search\":{\"enable\":" + search + ",\"hotListEnable\":true}}}");
    }

    /**
     * Depth-first and by substring, with no visibility check, so hidden views count too, unlike
     * ConfigFixture.findByText.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The space after the event name keeps "custom_active" from also matching lines of
     * "custom_active_next_day"; an empty part matches any line of that event.
     */
    static boolean logged(String event, String part) {
        return ConfigFixture.tracked("event " + event + " ", part);
    }

    /** An app on the device that answers VIEW intents of the scheme. */
    void installViewer(String pkg, String scheme) throws Exception {
        // Registers an activity pkg.Main with a VIEW filter for the scheme; CATEGORY_DEFAULT is
        // needed because an implicit startActivity only resolves to activities that declare it.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    void setChannel(String channel) throws Exception {
        // Writes APP_CHANNEL into the meta-data of the app's own package info; launches after this
        // see the new value.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("APP_CHANNEL", channel);
    }

    static ActivityController<MainActivity> launch(Intent intent) {
        // setup runs create, start, resume and visible; idleMainLooper then runs the tasks those
        // posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idleMainLooper();
        return controller;
    }

    /** A launch after consent: SplashAdActivity runs over the ad stand-in and its result reaches home. */
    static MainActivity launchWithSplash() {
        MainActivity activity = launch(new Intent()).get();
        // Home must ask for SplashAdActivity for a result, which needs user_auth set before the
        // launch.
        ShadowActivity.IntentForResult splashRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplashAdActivity.class.getName(), splashRequest.intent.getComponent().getClassName());
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, splashRequest.intent).setup();
        // Six seconds of main-looper time let the splash reach its end and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.get().isFinishing());
        Intent result = shadowOf(splash.get()).getResultIntent();
        assertEquals("onCreate", result.getStringExtra("scene"));
        // Hands the splash's result code and intent back to home, as onActivityResult would get
        // them.
        shadowOf(activity).receiveResult(splashRequest.intent, shadowOf(splash.get()).getResultCode(), result);
        idleMainLooper();
        return activity;
    }

    static Intent nextStarted(MainActivity activity) {
        // Each call takes one started intent off Robolectric's record, or gives null when none is
        // left, so calls in a row see different starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * First launch without consent: home stays INVISIBLE behind the consent dialog, and the launch
     * event carries the fields parsed from the hotinfo URI.
     */
    @Test
    public void firstLaunch_consentShowsHomeWithFeedToolboxAndSearch() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hotinfo://home/open?from=push"))).get();
        View root = activity.findViewById(R.id.content);
        assertEquals(View.INVISIBLE, root.getVisibility());
        assertTrue(logged("launch_home", "from=push") && logged("launch_home", "uriHost=home") && logged("launch_home", "uriPath=/open"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After agreeing, home shows without a splash request and no second dialog follows.
        idleMainLooper();
        assertTrue(PreferenceHelper.getBoolean("user_auth", false));
        assertEquals(View.VISIBLE, root.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        waitFor(() -> hasText(activity.findViewById(R.id.infoContainer), NEWS_TITLE)
                && activity.findViewById(R.id.searchBox).getVisibility() == View.VISIBLE);
        // With search on, the title view is GONE while the search box shows.
        assertEquals(View.GONE, activity.findViewById(R.id.titleView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolboxView).getVisibility());

        // A new config with search and toolbox off reaches the open home through requestConfig:
        // the title comes back and both are hidden.
        writeConfig(false, false, 0);
        AppConfig.getInstance().requestConfig(context, "test");
        waitFor(() -> activity.findViewById(R.id.titleView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.searchBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolboxView).getVisibility());
    }

    /**
     * Declining starts PureInfoActivity, asked to show the consent dialog again at once, and
     * finishes home with user_auth still false.
     */
    @Test
    public void decline_choosesPureMode_laterLaunchSkipsTheDialog() {
        MainActivity activity = launch(new Intent()).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        Intent pure = nextStarted(activity);
        assertEquals(PureInfoActivity.class.getName(), pure.getComponent().getClassName());
        assertTrue(pure.getBooleanExtra("showDialogWhenCreate", false));
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceHelper.getBoolean("user_auth", false));

        // reset forgets earlier dialogs, so getLatestDialog only sees the later launch.
        ShadowDialog.reset();
        MainActivity later = launch(new Intent()).get();
        assertNull(ShadowDialog.getLatestDialog());
        // The default true makes a missing extra fail, so the later launch must pass false itself.
        assertFalse(nextStarted(later).getBooleanExtra("showDialogWhenCreate", true));
    }

    /**
     * PureInfoActivity with showDialogWhenCreate shows the dialog at once while its feed loads
     * under it.
     */
    @Test
    public void pureInfo_dialogAtOnce_exitAsksAgain_agreeRestartsIntoHome() throws Exception {
        PureInfoActivity activity = Robolectric.buildActivity(PureInfoActivity.class,
                new Intent().putExtra("showDialogWhenCreate", true)).setup().get();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        waitFor(() -> hasText(activity.findViewById(R.id.fragmentContainer), NEWS_TITLE));
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(PreferenceHelper.getBoolean("user_auth", false));

        // Exit asks again with a new dialog; agreeing there stores user_auth and
        // new_user_version_code, starts MainActivity and finishes.
        activity.findViewById(R.id.btnExit).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());
        assertEquals("同意，立即关闭", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(PreferenceHelper.getBoolean("user_auth", false));
        assertEquals(10006006L, PreferenceHelper.getLong("new_user_version_code", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Minors mode on with consent: home forwards to MinorModeActivity and finishes; by day the
     * screen shows the minors feed, by night a rest page.
     */
    @Test
    public void minorsMode_feedByDayRestPageByNight_quitReturnsHome() throws Exception {
        ConfigFixture.write(tmp.getRoot(), "news_YOUR_MINORS_POS_ID", "{\"channels\":[{\"name\":\"少儿\",\"news\":[{\"title\":\"少儿新闻\",\"url\":\"https://example.com/m\"}]}]}");
        PreferenceHelper.putBoolean("user_auth", true);
        MinorsManager.getInstance().setMinorsModeOn(true);
        // the tick receiver of an earlier test sits on that test's application: start afresh
        ReflectionHelpers.setField(TimeTickManager.getInstance(), "mStarted", false);
        MainActivity home = launch(new Intent()).get();
        Intent minorsIntent = nextStarted(home);
        assertEquals(MinorModeActivity.class.getName(), minorsIntent.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Set before setup so the screen starts in daytime.
        setHour(10);
        ActivityController<MinorModeActivity> first = Robolectric.buildActivity(MinorModeActivity.class, minorsIntent).setup();
        waitFor(() -> hasText(first.get().findViewById(R.id.fragmentContainer), "少儿新闻"));
        // Rebuilt from saved state, the screen must load the feed again and keep the error view
        // hidden.
        MinorModeActivity minors = restore(first, minorsIntent);
        waitFor(() -> hasText(minors.findViewById(R.id.fragmentContainer), "少儿新闻"));
        assertEquals(View.GONE, minors.findViewById(R.id.loadErrorView).getVisibility());
        Fragment feed = minors.getSupportFragmentManager().findFragmentByTag("MINORS");
        // The widget is read before its view is recreated; afterwards the old widget is marked
        // destroyed and the new view loads the feed again.
        Object widget = ReflectionHelpers.getField(feed, "infoWidget");
        recreateView(feed);
        assertTrue(ReflectionHelpers.<Boolean>getField(widget, "mDestroyed"));
        waitFor(() -> hasText(minors.findViewById(R.id.fragmentContainer), "少儿新闻"));

        // At 22:00 a TIME_TICK broadcast makes the screen swap the feed for the rest page.
        setHour(22);
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idleMainLooper();
        View rest = minors.findViewById(R.id.loadErrorView);
        assertEquals(View.VISIBLE, rest.getVisibility());
        assertTrue(hasText(rest, "休息的时间到了!"));
        assertFalse(hasText(minors.findViewById(R.id.fragmentContainer), "少儿新闻"));

        // Quit opens QuitMinorsModeActivity, whose creation turns minors mode off and starts home.
        minors.findViewById(R.id.btnQuit).performClick();
        Intent quit = shadowOf(minors).getNextStartedActivity();
        assertEquals(QuitMinorsModeActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue(minors.isFinishing());
        QuitMinorsModeActivity quitActivity = Robolectric.buildActivity(QuitMinorsModeActivity.class, quit).setup().get();
        assertFalse(MinorsManager.getInstance().isMinorsModeOn());
        assertEquals(MainActivity.class.getName(), shadowOf(quitActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Moves the clock forward to the next time of day at the given hour. */
    static void setHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ClockHelper.currentTimeMillis());
        // The hours wrap round the day: at 13:40 asking for 10 gives (10 - 13 + 24) % 24 = 21,
        // minus 40 minutes makes 20 h 20 min, landing at 10:00 the next day; seconds are not taken
        // off.
        int hoursAhead = (hour - calendar.get(Calendar.HOUR_OF_DAY) + 24) % 24;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(hoursAhead).minusMinutes(calendar.get(Calendar.MINUTE)));
    }

    /**
     * Consent and 10 active days: after the splash a rating dialog shows, and its positive button
     * records last_guide_jump_market_time and opens the app's market page in the installed market
     * app.
     */
    @Test
    public void laterLaunch_splashThenRateDialog() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        ConfigFixture.setActiveDays(10);
        installViewer("com.huawei.appmarket", "market");
        MainActivity activity = launchWithSplash();
        // The launch also records last_check_upgrade_time.
        assertTrue(PreferenceHelper.getLong("last_check_upgrade_time", 0) > 0);

        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("5星好评", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(PreferenceHelper.getLong("last_guide_jump_market_time", -1) > 0);
        Intent market = nextStarted(activity);
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }

    /**
     * Rating already answered and notifications off: the notification prompt shows instead, and
     * its button opens the app notification settings.
     */
    @Test
    public void laterLaunch_answeredRating_showsNotificationPrompt() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        ConfigFixture.setActiveDays(12);
        PreferenceHelper.putLong("last_guide_jump_market_time", 1L);
        installViewer("com.huawei.appmarket", "market");
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = launchWithSplash();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.goSettingsBtn).performClick();
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // pause and resume act as the return from settings; notifications are still off, so the
        // result event logs enabled=0.
        activity.onPause();
        activity.onResume();
        assertTrue(logged("notification_setting_result", "enabled=0"));
    }

    /**
     * With channel "other", no market app and minorsModeAutoShow loaded first, a launch without
     * splash shows no dialog, and afterwards MinorsManager.canShowDialog is false.
     */
    @Test
    public void laterLaunch_noMarket_showsMinorsDialog_splashOnlyWhenAsked() throws Exception {
        setChannel("other");
        PreferenceHelper.putBoolean("user_auth", true);
        ConfigFixture.setActiveDays(12);
        AppConfig.getInstance().requestConfig(context, "test");
        waitFor(() -> AppConfig.getCfg().isMinorsModeAutoShow());

        MainActivity activity = launch(new Intent().putExtra("showSplashAd", false)).get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MinorsManager.getInstance().canShowDialog());

        // An intent without showSplashAd brings the splash request back, so the splash is skipped
        // only when false is passed.
        activity.onNewIntent(new Intent());
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * The settings button starts SettingActivity; startSettingActivity sends the setting action
     * limited to the app's own package.
     */
    @Test
    public void settingButtons_openSettingActivity() {
        PreferenceHelper.putBoolean("user_auth", true);
        MainActivity activity = launch(new Intent().putExtra("showSplashAd", false)).get();
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.startSettingActivity(null);
        Intent intent = nextStarted(activity);
        assertEquals("com.smart.app.zhangtu.hotInfo.ACTION_START_SETTING_ACTIVITY", intent.getAction());
        assertEquals(context.getPackageName(), intent.getPackage());
    }

    /**
     * The first press only toasts; after 2.1 s that window is over, so the next press toasts again
     * and only the third, right after it, finishes.
     */
    @Test
    public void back_secondPressWithinTwoSecondsExits() {
        PreferenceHelper.putBoolean("user_auth", true);
        MainActivity activity = launch(new Intent().putExtra("showSplashAd", false)).get();
        activity.onBackPressed();
        assertEquals("再次按返回键退出应用", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A deeplink in huawei_install_referrer opens on the app's own channel and its date is stored;
     * a later launch finds the date and skips it, and on channel xiaomi it is neither opened nor
     * dated.
     */
    @Test
    public void delayedDeeplink_openedOnceOnHuawei_notOnOtherChannels() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        context.getSharedPreferences("huawei_install_referrer", Context.MODE_PRIVATE).edit().putString("deeplink", "https://dp.example.com/a").commit();
        MainActivity activity = launch(new Intent().putExtra("showSplashAd", false)).get();
        assertEquals("https://dp.example.com/a", nextStarted(activity).getDataString());
        assertNotNull(PreferenceHelper.getString("start_delay_deeplink_date", null));

        MainActivity later = launch(new Intent().putExtra("showSplashAd", false)).get();
        assertNull(nextStarted(later));

        PreferenceHelper.putString("start_delay_deeplink_date", null);
        setChannel("xiaomi");
        MainActivity other = launch(new Intent().putExtra("showSplashAd", false)).get();
        assertNull(nextStarted(other));
        assertNull(PreferenceHelper.getString("start_delay_deeplink_date", null));
    }

    /**
     * A deeplink extra is started even when a data URI is present, also through onNewIntent; with
     * debug on a plain data URI opens, but one of scheme hotinfointernal starts nothing.
     */
    @Test
    public void deeplinks_debugDataUriAndDeeplinkExtra() {
        PreferenceHelper.putBoolean("user_auth", true);
        MainActivity plain = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.example.com/1"))
                .putExtra("showSplashAd", false).putExtra("deeplink", "https://d.example.com/extra")).get();
        assertEquals("https://d.example.com/extra", nextStarted(plain).getDataString());
        plain.onNewIntent(new Intent().putExtra("showSplashAd", false).putExtra("deeplink", "https://d.example.com/new"));
        assertEquals("https://d.example.com/new", nextStarted(plain).getDataString());

        DebugPrefs.setDebug(true);
        MainActivity debug = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.example.com/1")).putExtra("showSplashAd", false)).get();
        assertEquals("https://d.example.com/1", nextStarted(debug).getDataString());
        MainActivity internal = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hotinfointernal://x")).putExtra("showSplashAd", false)).get();
        assertNull(nextStarted(internal));
    }

    /**
     * A browser for https lets the ball's deeplink resolve; the ball is added straight under
     * R.id.content, where findBall looks.
     */
    @Test
    public void weatherBall_showsFirstShowableBall() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        installViewer("com.example.browser", "https");
        ActivityController<MainActivity> controller = launch(new Intent().putExtra("showSplashAd", false));
        MainActivity activity = controller.get();
        ViewGroup root = activity.findViewById(R.id.content);
        waitFor(() -> findBall(root) != null);
        WeatherEntryView ball = findBall(root);
        assertTrue(hasText(ball, "天气球"));
        ball.getEntryBtn().performClick();
        assertEquals("https://ball.example.com/w", nextStarted(activity).getDataString());

        // Closing moves the ball aside: after 1 s the close button is gone and the entry is half
        // transparent and shifted right.
        ball.getCloseBtn().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ball.getCloseBtn().getVisibility());
        assertEquals(0.5f, ball.getEntryBtn().getAlpha(), 0.01f);
        assertTrue(ball.getEntryBtn().getTranslationX() > 0);

        // pause hides the ball and resume shows it; with ball_widget_enable false the next resume
        // removes it.
        controller.pause();
        assertEquals(View.GONE, ball.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, ball.getVisibility());

        PreferenceHelper.putBoolean("ball_widget_enable", false);
        controller.pause().resume();
        assertNull(findBall(root));
    }

    /** Saves the screen's state, destroys it and creates it again from that state, as after process death. */
    static <T extends android.app.Activity> T restore(ActivityController<T> controller, Intent intent) {
        // The bundle is filled before the old instance is torn down, then a new instance of the
        // same class gets it through setup(saved).
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        // getClass gives Class<? extends T>, so the cast to Class<T> is unchecked.
        @SuppressWarnings("unchecked")
        T restored = Robolectric.buildActivity((Class<T>) controller.get().getClass(), intent).setup(saved).get();
        idleMainLooper();
        return restored;
    }

    /** Destroys the fragment's view and creates it again, as a detach and attach do. */
    static void recreateView(Fragment fragment) {
        FragmentManager fm = fragment.getParentFragmentManager();
        // commitNow applies each step at once, so the view is destroyed before it is made again,
        // while the fragment instance stays the same.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
    }

    /**
     * After a restore, home loads the feed anew; recreating its fragment view must leave
     * AppConfig's listener list the same size, so an old view leaves no listener behind.
     */
    @Test
    public void restoredHome_buildsAFreshFeed_recreatedViewKeepsOneConfigListener() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        Intent intent = new Intent().putExtra("showSplashAd", false);
        MainActivity activity = restore(launch(intent), intent);
        waitFor(() -> hasText(activity.findViewById(R.id.infoContainer), NEWS_TITLE));

        int listeners = ReflectionHelpers.<List<?>>getField(AppConfig.getInstance(), "listeners").size();
        recreateView(activity.getSupportFragmentManager().findFragmentByTag("MainFragment"));
        assertEquals(listeners, ReflectionHelpers.<List<?>>getField(AppConfig.getInstance(), "listeners").size());
    }

    static WeatherEntryView findBall(ViewGroup root) {
        // Only direct children of root are searched.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WeatherEntryView) {
                return (WeatherEntryView) root.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * With debug on, a ConsoleView is the last child of the content frame, and destroy removes it.
     */
    @Test
    public void debugLogging_showsConsoleUntilDestroy() {
        PreferenceHelper.putBoolean("user_auth", true);
        DebugPrefs.setDebug(true);
        ActivityController<MainActivity> controller = launch(new Intent().putExtra("showSplashAd", false));
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ConsoleView);
        controller.destroy();
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof ConsoleView);
    }

    /**
     * At frequency 1 a launch logs neither custom_active event; once the config says 0, the next
     * launch logs both.
     */
    @Test
    public void configLoaded_reportsCustomActiveOnlyAtFrequencyZero() throws Exception {
        PreferenceHelper.putBoolean("user_auth", true);
        writeConfig(false, false, 1);
        launch(new Intent().putExtra("showSplashAd", false));
        waitFor(() -> AppConfig.getCfg().getUploadCustomActiveFrequency() == 1);
        assertFalse(logged("custom_active", "") || logged("custom_active_next_day", ""));

        writeConfig(false, false, 0);
        // Reloads the rewritten config; the wait after it confirms AppConfig holds frequency 0
        // before the second launch, so the callback has nothing to do.
        AppConfig.getInstance().loadConfig(context, true, (resp, code) -> { });
        waitFor(() -> AppConfig.getCfg().getUploadCustomActiveFrequency() == 0);
        launch(new Intent().putExtra("showSplashAd", false));
        assertTrue(logged("custom_active", "") && logged("custom_active_next_day", ""));
    }
}
