/*
 * Robolectric tests of MainActivity in native graphics mode: the list of parts, the navigation
 * drawer, the other-apps listings, the permission request, registration with the update server,
 * the ad panel after section changes and crash handling. setUp resets singletons, re-prepares the
 * database and starts a local media server that tearDown stops; server.users collects
 * registrations. open() builds the activity and waits until the main list shows its ten rows, so
 * every test can assert on it at once.
 */
package en.kepham.english.toeic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.moreapps.MoreAppsFragment;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;
import en.kepham.english.toeic.real_test_toeic.RealTestFragment;
import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    MediaServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        new BaseDao(RuntimeEnvironment.getApplication()).prepareDatabase();
        server = TestSupport.startMediaServer(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    MainActivity open() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvData);
        // The list is filled asynchronously; of its ten rows, positions 1 to 9 are the ones
        // thePartsOpenTheirPracticeMenus checks.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        return activity;
    }

    @Test
    public void thePartsOpenTheirPracticeMenus() throws Exception {
        MainActivity activity = open();
        ListView list = activity.findViewById(R.id.lvData);
        String[] rows = {"Listening", "Part 1: Photographs", "Part 2: Question-Response", "Part 3: Conversations",
                "Part 4: Talks", "Reading", "Part 5: Incomplete Sentences", "Part 6: Text Completion",
                "Part 7: Reading Comprehension"};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i + 1, null, list);
            // Entries 0 and 5, Listening and Reading, are separator rows with their own layout and
            // text view id.
            TextView text = row.findViewById(i == 0 || i == 5 ? R.id.separator : R.id.txttest);
            assertEquals(rows[i], text.getText().toString());
        }

        // Adapter position 4 is rows[3], "Part 3: Conversations", so the practice screen must take
        // that title and show the part 3 title fragment.
        list.performItemClick(list, 4, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPracticeActivity.class.getName(), intent.getComponent().getClassName());
        SelectPracticeActivity practice = Robolectric.buildActivity(SelectPracticeActivity.class, intent).setup().get();
        assertEquals("Part 3: Conversations", practice.getSupportActionBar().getTitle());
        assertTrue(practice.getSupportFragmentManager().findFragmentById(R.id.Content)
                instanceof en.kepham.english.toeic.part3.TitleFragment);
    }

    @Test
    public void theDrawerOpensByItselfUntilTheUserHasOpenedItAndBackClosesItFirst() throws Exception {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // On a first launch the drawer opens by itself.
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // Back while the drawer is open closes the drawer and must not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // Opening the drawer by hand is remembered, so the next open() no longer opens it
        // automatically.
        drawer.openDrawer(Gravity.START);
        TestSupport.settle(activity);
        DrawerLayout again = open().findViewById(R.id.drawer_layout);
        assertFalse(again.isDrawerOpen(Gravity.START));
    }

    @Test
    public void theDrawerItemsDoTheirJobs() throws Exception {
        MainActivity activity = open();
        // The drawer keeps its own lvData list inside the navigation fragment, apart from the main
        // screen's.
        ListView items = activity.findViewById(R.id.fragment_navigation_drawer).findViewById(R.id.lvData);
        ShadowActivity shadow = shadowOf(activity);

        // Drawer positions checked: 1 real test, 2 more apps, 3 store page, 4 share chooser, 5
        // mail chooser.
        items.performItemClick(items, 1, 0);
        TestSupport.settle(activity);
        assertTrue(current(activity) instanceof RealTestFragment);
        ListView tests = current(activity).getView().findViewById(R.id.lvData);
        // The real-test list loads asynchronously.
        TestSupport.waitUntil(() -> tests.getAdapter() != null && tests.getAdapter().getCount() > 0);
        assertEquals("Real test", activity.getSupportActionBar().getTitle());
        items.performItemClick(items, 2, 0);
        TestSupport.settle(activity);
        assertTrue(current(activity) instanceof MoreAppsFragment);

        items.performItemClick(items, 3, 0);
        assertEquals("market://details?id=en.kepham.english.toeic", shadow.getNextStartedActivity().getDataString());
        items.performItemClick(items, 4, 0);
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("en.kepham.english.toeic"));
        items.performItemClick(items, 5, 0);
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        activity.findViewById(R.id.btnRemoveAds).performClick();
        assertEquals(RemoveAdsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Whatever fragment the drawer or onExamSelected last put in the Content container.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.Content);
    }

    @Test
    public void otherAppsAreListedAndOpenTheirStorePage() throws Exception {
        MainActivity activity = open();
        // The slider's first child is the ViewPager, with one page per other app.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(4, ((ViewPager) pager).getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.vocab", shadowOf(activity).getNextStartedActivity().getDataString());

        // Section 2 is the more-apps list, showing the same four apps as the slider.
        activity.onExamSelected(2);
        TestSupport.settle(activity);
        ListView apps = current(activity).getView().findViewById(R.id.lvData);
        assertEquals(4, apps.getAdapter().getCount());
        apps.performItemClick(apps, 1, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example."));
    }

    @Test
    public void thePermissionsAreAskedOnceEvenWhenDenied() throws Exception {
        MainActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Four denials (-1 is PERMISSION_DENIED) must not lead to a new request; the last request
        // stays the same object.
        activity.onRequestPermissionsResult(112, request.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void theUserIsRegisteredWithTheUpdateServer() throws Exception {
        open();
        // Registration runs in the background; exactly one user must arrive with the package and
        // OS name, and the registered flag is set afterwards.
        TestSupport.waitUntil(() -> server.users.size() == 1);
        assertEquals("en.kepham.english.toeic", server.users.get(0).get("Package"));
        assertEquals("Android", server.users.get(0).get("OSName"));
        TestSupport.waitUntil(() -> AppConstants.getPrefs().getBoolean(AppConstants.PREF_USER_REGISTERED, false));
    }

    @Test
    public void backFromAPartAfterASectionChangeTheClosedAdPanelComesBack() throws Exception {
        MainActivity activity = open();
        // Switching to section 1 and back to 0 rebuilds the lesson list, whose ad panel lives
        // inside the list.
        activity.onExamSelected(1);
        TestSupport.settle(activity);
        activity.onExamSelected(0);
        TestSupport.settle(activity);
        ListView list = current(activity).getView().findViewById(R.id.lvData);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View panel = list.findViewById(R.id.ad_unit);
        list.findViewById(R.id.imgCloseAds).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        list.performItemClick(list, 2, 0);
        // Coming back from the part with RESULT_OK must show the closed panel again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void theLessonListLoadingOnAfterTheScreenIsLeftEndsQuietly() throws Exception {
        MainActivity activity = open();
        // Kept so its loader can be run after the fragment has been replaced.
        SelectLessonFragment left = (SelectLessonFragment) current(activity);
        activity.onExamSelected(1);
        TestSupport.settle(activity);
        // Running the loader against the replaced fragment must return without throwing.
        new DataLoadRunnable(left).run();
    }

    @Test
    public void aCrashOnAnyThreadStillReachesTheSystemHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reported = new CopyOnWriteArrayList<>();
        // Records every crash reported to the default handler; whatever handler the activity
        // installs while opening must pass crashes on to this one.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reported.add(error));
        try {
            open();
            IllegalStateException broken = new IllegalStateException("broken");
            Thread failing = new Thread(() -> {
                throw broken;
            });
            failing.start();
            failing.join();
            assertTrue(reported.contains(broken));
        } finally {
            // Restores the previous default handler so later tests aren't affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
