package en.kepham.english.toeic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.progress_bar.ArcProgress;
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.MainActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import media.MediaServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    // ---- shared by the part tests (part1 ... part7) ----

    /** Fresh singletons, then the shipped database built anew; returns a DAO over it (a part test's @Before). */
    public static ToeicDao freshDatabase() throws Exception {
        resetSingletons();
        new BaseDao(RuntimeEnvironment.getApplication()).prepareDatabase();
        return new ToeicDao(RuntimeEnvironment.getApplication());
    }

    /** Lets the given milliseconds pass on the main looper. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The menu (SelectPracticeActivity) as SelectLessonFragment opens it for the part id, with its rows loaded. */
    public static SelectPracticeActivity openPracticeMenu(int partId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPracticeActivity.class).putExtra("part", partId);
        return waitForMenuRows(Robolectric.buildActivity(SelectPracticeActivity.class, intent).setup().get());
    }

    /** Main screen, the part's row (the list's header is position 0), then the menu it opens, with its rows loaded. */
    public static SelectPracticeActivity openPartMenuFromMainScreen(int mainScreenRow) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lvData);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > mainScreenRow);
        list.performItemClick(list.getChildAt(mainScreenRow), mainScreenRow, 0);
        SelectPracticeActivity menu = buildStartedActivity(main, SelectPracticeActivity.class);
        shadowOf(main).clearNextStartedActivities();
        return waitForMenuRows(menu);
    }

    /** Waits until the menu's list (R.id.lvData) shows its rows; returns the menu. */
    public static SelectPracticeActivity waitForMenuRows(SelectPracticeActivity menu) throws Exception {
        ListView rows = menu.findViewById(R.id.lvData);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return menu;
    }

    /** The row shown at the position in the menu's list. */
    public static View menuRow(Activity menu, int row) {
        return ((ListView) menu.findViewById(R.id.lvData)).getChildAt(row);
    }

    /** A view (rlOne, rlTwo, an arc ...) of the row shown at the position in the menu's list. */
    public static View menuCell(Activity menu, int row, int cellId) {
        return menuRow(menu, row).findViewById(cellId);
    }

    /** Taps the menu's first exam (rlOne of its first row) and builds the lesson activity it starts. */
    public static <T extends Activity> T startFirstExam(Activity menu, Class<T> lessonClass) {
        menuCell(menu, 0, R.id.rlOne).performClick();
        return buildStartedActivity(menu, lessonClass);
    }

    /** Builds and sets up the activity of the latest intent started (from the given activity). */
    public static <T extends Activity> T buildStartedActivity(Activity from, Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The exam the menu started for the lesson class, or null (other intents are skipped). */
    public static ExamItem startedExam(Activity menu, Class<?> lessonClass) {
        for (Intent i; (i = shadowOf(menu).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(lessonClass.getName())) {
                return (ExamItem) i.getSerializableExtra("ItemMenu");
            }
        }
        return null;
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bottom text (the score, "60%") of the ArcProgress with the id in a menu row. */
    public static String arcText(View row, int arcId) throws Exception {
        Field bottomText = ArcProgress.class.getDeclaredField("bottomText");
        bottomText.setAccessible(true);
        return (String) bottomText.get(row.findViewById(arcId));
    }

    /** Whether the player is playing the given source (a URL or a file path). */
    public static boolean onClip(MediaPlayer player, String source) {
        return DataSource.toDataSource(source).equals(shadowOf(player).getDataSource()) && player.isPlaying();
    }

    /** An empty file at the path under the app's external files dir, as a downloaded clip lies there. */
    public static File downloadedFile(String path) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** A tap (down, up) on the view at the given share of its width and half its height, then an idle. */
    public static void touchAt(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** Taps the next or back arrow until the pager shows the page, running afterEachTap (an idle) after each tap. */
    public static void turnToPage(ViewPager pager, View next, View back, int page, Runnable afterEachTap) {
        while (pager.getCurrentItem() != page) {
            (pager.getCurrentItem() < page ? next : back).performClick();
            afterEachTap.run();
        }
    }

    /** Taps a question's right option, or the one after it (which is wrong), among its radio ids A-D. */
    public static void pickAnswer(View question, int[] radioIds, int correctAnswer, boolean right) {
        question.findViewById(radioIds[(right ? correctAnswer : correctAnswer % 4 + 1) - 1]).performClick();
    }

    /** Opens the practice menu's quick-choice picker from its toolbar and returns the picker's grid. */
    public static GridView openQuickChoice(SelectPracticeActivity menu) {
        Toolbar bar = menu.findViewById(R.id.app_bar);
        menu.onOptionsItemSelected(bar.getMenu().findItem(R.id.QuickChoise));
        return ShadowDialog.getLatestDialog().findViewById(R.id.grvLession);
    }

    /** The drawable the quick-choice picker draws behind a cell. */
    public static int cellBackground(GridView grid, int cell) {
        return shadowOf(grid.getAdapter().getView(cell, null, grid).findViewById(R.id.txtNumber).getBackground())
                .getCreatedFromResId();
    }

    /**
     * Scrolls a three-question list until the first row's view leaves and comes back for the third
     * question; that row must check none of its radio ids A-D and colour only the correct one green.
     */
    public static void assertReusedRowShowsOnlyItsOwnAnswer(ListView list, int[] radioIds, int correctAnswer) {
        View first = list.getChildAt(0);
        list.scrollListBy(list.getChildAt(1).getTop());
        View third = list.getChildAt(2 - list.getFirstVisiblePosition());
        org.junit.Assert.assertSame(first, third);
        for (int answer = 1; answer <= 4; answer++) {
            android.widget.RadioButton option = third.findViewById(radioIds[answer - 1]);
            org.junit.Assert.assertFalse(option.isChecked());
            org.junit.Assert.assertEquals(answer == correctAnswer ? 0xff21ae21 : android.graphics.Color.BLACK, option.getCurrentTextColor());
        }
    }

    /**
     * Taps on to the next page while this page's clip still loads, with the player throwing, as on a
     * device, on a call that its state forbids; waits until the next page's clip plays.
     */
    public static void turnPageWhileTheClipLoads(MediaPlayer player, View next, String nextClip) throws Exception {
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        next.performClick();
        idle(6000);
        waitUntil(() -> onClip(player, nextClip));
    }
}
