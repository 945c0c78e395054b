/*
 * Runs an app screen on the host under Robolectric with native graphics, so views really draw into
 * a bitmap. start brings up the local BackendServer, builds the chosen activity through its full
 * setup, then settle drains the main looper while background work finishes; show prints every
 * visible text of the activity and of any open dialog and saves a PNG of the topmost window. After
 * a click it follows the activity the click started, if any. The server is stopped in finally on
 * every path, including the early return.
 */
package com.smart.app.zhangtu.hotInfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on the host (Robolectric), not a test: Surefire's default run does not pick it up.
 * mvn -B -ntp test -Dtest=AppStart [-Dactivity=<class>] [-Dclick=<button text>]
 * Starts the backend stand-in on stubs/backend, opens the activity (the launcher by default), prints the texts
 * on the screen and saves target/screen.png (and target/screen-after-click.png after -Dclick).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port is fixed and stubs/backend is resolved against the working directory, so the
        // run has to start from the project folder.
        BackendServer server = BackendServer.start(8720, new File("stubs/backend"));
        try {
            Class<?> cls = Class.forName(System.getProperty("activity", "com.smart.app.zhangtu.hotInfo.activity.MainActivity"));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    cls.asSubclass(Activity.class), new Intent(Intent.ACTION_MAIN)).setup();
            settle();
            show(controller.get(), "screen");
            String click = System.getProperty("click", "");
            if (!click.isEmpty()) {
                // root prefers an open dialog over the activity, so -Dclick can press dialog
                // buttons too.
                View button = ConfigFixture.findByText(root(controller.get()), click);
                if (button == null) {
                    System.out.println("no view with the text " + click);
                    return;
                }
                button.performClick();
                settle();
                Activity next = controller.get();
                // Only an intent naming a component is followed; an implicit one, such as a VIEW
                // link, leaves the screen on the current activity.
                Intent started = shadowOf(next).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class), started).setup().get();
                    settle();
                }
                show(next, "screen-after-click");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * About two seconds in all: 100 rounds of running queued main-thread tasks and sleeping 20 ms
     * let network threads post their results, and the last idle runs whatever the final sleep
     * brought in.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        View view = root(activity);
        // A window not yet laid out has width or height 0, and createBitmap rejects 0, so 1080 by
        // 1920 is used then.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so nothing under a hidden view is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
