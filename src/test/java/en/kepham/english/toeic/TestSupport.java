package en.kepham.english.toeic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import media.MediaServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part in tests: fresh singletons, waiting for the app's background work, screenshots.
 */
public class TestSupport {

    /**
     * Robolectric gives each test a new application but keeps the app's static singletons: they
     * are pointed at the new application's preferences.
     */
    public static void resetSingletons() throws Exception {
        Field instance = AppConstants.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppUtils.config = AppConstants.getInstance();
        AppUtils.preferences = AppUtils.config;
    }

    /**
     * Starts the stand-in media server on a free loopback port and points the app's URLAudio
     * setting at it; the player plays every clip as one of the given length.
     */
    public static MediaServer startMediaServer(int clipMillis) throws Exception {
        MediaServer server = new MediaServer(0, new File("stubs/media"));
        AppConstants.getInstance().putString(AppConstants.audioUrlKey, server.baseUrl());
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(clipMillis, 0));
        return server;
    }

    /**
     * Lets the main looper and the app's background threads run until the condition holds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app never got there");
    }

    /**
     * Lets the main looper and the app's background threads run until an activity is started.
     */
    public static Intent waitForStartedActivity() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started");
    }

    /**
     * Lets two seconds pass on the main looper, drawing the window as the device would, so that
     * animations driven by drawing (a drawer sliding, a pager settling) run to their end.
     */
    public static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Saves the activity's window as target/screens/NAME.png (native graphics mode).
     */
    public static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
