/*
 * Tests AppConfig against a local BackendServer that serves the config JSON written into a
 * temporary folder through ConfigFixture. The listener field appends each delivered response to
 * changes, onLoaded keeps the last loadConfig result, and waitFor polls those until the background
 * fetch has answered. Because AppConfig is a singleton, tearDown removes the listener and stops
 * the server unless a test already did.
 */
package com.smart.app.zhangtu.hotInfo;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smart.app.zhangtu.hotInfo.network.resp.CfgGetResponse;
import com.smart.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    @Rule
    public TemporaryFolder tempDir = new TemporaryFolder();

    private BackendServer backend;
    private final List<CfgGetResponse> changes = new ArrayList<>();
    private final AppConfig.ConfigListener listener = changes::add;
    private CfgGetResponse loaded;
    /**
     * Null means no loadConfig answer yet; tests set it back to null before each load so that
     * waitFor waits for the new answer.
     */
    private Integer loadedCode;

    @Before
    public void setUp() throws Exception {
        writeConfig("{\"code\":0,\"data\":{\"qq\":\"123\",\"qqKey\":\"k\",\"pushHidden\":true,"
                + "\"search\":{\"enable\":true,\"hotListEnable\":true},\"toolsSort\":[\"weather\"]}}");
        backend = ConfigFixture.start(tempDir.getRoot());
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().removeListener(listener);
        // Tests that stop the server early set the field to null, so it is not stopped twice.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void requestConfig_keepsConfigAndTellsListeners() throws Exception {
        // Before any request AppConfig gives defaults: no qq, search off and push not hidden.
        CfgGetResponse.Cfg defaults = AppConfig.getCfg();
        assertNull(defaults.getQq());
        assertFalse(defaults.getSearch().getEnable());
        assertFalse(AppConfig.isPushHidden(false));

        AppConfig.getInstance().addListener(false, listener);
        AppConfig.getInstance().requestConfig(MyApplication.getInstance(), "test");
        waitFor(() -> !changes.isEmpty());

        assertEquals("123", changes.get(0).getData().getQq());
        assertEquals("123", AppConfig.getCfg().getQq());
        assertTrue(AppConfig.getCfg().getSearch().isHotListEnable());
        assertEquals("weather", AppConfig.getCfg().getToolsSort().get(0));
        assertTrue(AppConfig.isPushHidden(false));

        // kept: a later load gives it without the backend
        backend.stop();
        backend = null;
        // With the server stopped, code 0 and qq "123" can only come from the config kept by the
        // earlier request.
        AppConfig.getInstance().loadConfig(MyApplication.getInstance(), false, this::onLoaded);
        waitFor(() -> loadedCode != null);
        assertEquals(0, (int) loadedCode);
        assertEquals("123", loaded.getData().getQq());

        AppConfig.ConfigListener now = changes::add;
        // Adding with true and removing at once must leave a second entry with qq 123 in changes,
        // which both listeners append to; the first addListener with false delivered nothing at
        // once, or the first entry would lack qq.
        AppConfig.getInstance().addListener(true, now);
        AppConfig.getInstance().removeListener(now);
        assertEquals("123", changes.get(1).getData().getQq());
    }

    @Test
    public void failedFetch_leavesLastConfig() throws Exception {
        AppConfig.getInstance().loadConfig(MyApplication.getInstance(), true, this::onLoaded);
        waitFor(() -> loadedCode != null);
        AppConfig.getInstance().addListener(false, listener);

        // An answer with code 1 and no data must be reported as 1 and leave the held config as it
        // was.
        writeConfig("{\"code\":1}");
        loadedCode = null;
        AppConfig.getInstance().loadConfig(MyApplication.getInstance(), true, this::onLoaded);
        waitFor(() -> loadedCode != null);
        assertEquals(1, (int) loadedCode);
        assertEquals("123", AppConfig.getCfg().getQq());

        backend.stop();
        backend = null;
        loadedCode = null;
        AppConfig.getInstance().loadConfig(MyApplication.getInstance(), true, this::onLoaded);
        waitFor(() -> loadedCode != null);
        // With no server the load reports -1 but still hands back a non-null response, and neither
        // failed load reaches the listener.
        assertEquals(-1, (int) loadedCode);
        assertNotNull(loaded);
        assertEquals("123", AppConfig.getCfg().getQq());
        assertTrue(changes.isEmpty());
    }

    private void onLoaded(CfgGetResponse resp, int errorCode) {
        loaded = resp;
        loadedCode = errorCode;
    }

    private void writeConfig(String json) throws Exception {
        ConfigFixture.write(tempDir.getRoot(), "config", json);
    }
}
