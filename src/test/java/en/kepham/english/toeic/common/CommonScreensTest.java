/*
 * Robolectric tests that drive shared screens end to end: the quick-choice exam picker on the
 * practice screen, answer-chip recycling in a part 1 lesson, the rating dialog on the main screen,
 * the remove-ads purchase, the upgrade dialog and the script viewer. setUp resets shared
 * singletons, leaves the billing layer with no owned SKUs and re-prepares the database before
 * every test, so progress, flags and purchases from one test never reach the next. The lesson test
 * streams from a local media server and stops it in finally.
 */
package en.kepham.english.toeic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.MainActivity;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;
import en.kepham.english.toeic.part1.Lesson1Activity;
import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

import media.MediaServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // With no SKUs passed, nothing counts as owned, which is what
        // removingAdsFailsUnpaidAndUnlocksWhenBought expects on its first launch.
        BillingHelper.setOwnedSkusForTest();
        app = RuntimeEnvironment.getApplication();
        // Re-preparing puts the shipped database back, as ToeicDaoTest checks, so scores and
        // unlocks saved by an earlier test are gone.
        new BaseDao(app).prepareDatabase();
    }

    @Test
    public void theQuickChoiceMarksTheLastExamAndOpensTheTappedOne() throws Exception {
        // Records 3 as the last exam index for part 1, so the picker must mark grid position 3 and
        // leave the others plain.
        AppConstants.getInstance().putInt(AppConstants.lessonIndexKey1, 3);
        SelectPracticeActivity activity = Robolectric.buildActivity(SelectPracticeActivity.class,
                new Intent(app, SelectPracticeActivity.class).putExtra("part", 1)).setup().get();
        // Runs work posted during setup before the menu is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.QuickChoise);

        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = picker.findViewById(R.id.grvLession);
        // Twenty cells, matching the twenty exams per part asserted in ToeicDaoTest.
        assertEquals(20, grid.getAdapter().getCount());
        assertNotNull(grid.getAdapter().getView(3, null, grid).findViewById(R.id.txtNumber).getBackground());
        assertNull(grid.getAdapter().getView(2, null, grid).findViewById(R.id.txtNumber).getBackground());
        // Position 2 is rendered into the view built for the marked position 3; its background
        // must be cleared, or a recycled cell would keep the highlight.
        assertNull(grid.getAdapter().getView(2, grid.getAdapter().getView(3, null, grid), grid)
                .findViewById(R.id.txtNumber).getBackground());

        // A tap on cell 0 must both dismiss the picker and start Lesson1Activity.
        grid.performItemClick(grid, 0, 0);
        assertFalse(picker.isShowing());
        assertEquals(Lesson1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Reopens the picker to check that its exit button dismisses it.
        shadowOf(activity).clickMenuItem(R.id.QuickChoise);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAnswerChipReusedForAnUnansweredQuestionShowsPlain() throws Exception {
        // Stopped in finally so a failed assertion doesn't leave the server running for later
        // tests.
        MediaServer server = TestSupport.startMediaServer(60000);
        try {
            Activity lesson = TestSupport.startFirstExam(TestSupport.openPracticeMenu(1), Lesson1Activity.class);
            ViewPager pager = lesson.findViewById(R.id.viewpager);
            // Pager pages are built asynchronously; the test needs at least two question pages,
            // one to answer and one left unanswered.
            TestSupport.waitUntil(() -> pager.getChildCount() > 1);
            GridView answered = pager.getChildAt(0).findViewById(R.id.grvChoise);
            GridView unanswered = pager.getChildAt(1).findViewById(R.id.grvChoise);
            // Picking choice 0 on the first question, which the next assertion expects to draw
            // with the right-answer circle.
            answered.performItemClick(null, 0, 0);
            View chip = answered.getAdapter().getView(0, null, answered);
            assertEquals(R.drawable.circle_right_answer,
                    shadowOf(chip.findViewById(R.id.txtChoise).getBackground()).getCreatedFromResId());

            // The answered chip is passed as convertView to the unanswered question's adapter; it
            // must fall back to circle_answer rather than keep the right-answer background.
            View reused = unanswered.getAdapter().getView(0, chip, unanswered).findViewById(R.id.txtChoise);
            assertEquals(R.drawable.circle_answer, shadowOf(reused.getBackground()).getCreatedFromResId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theRateDialogComesWhenDueAndItsRowsDoTheirJobs() throws Exception {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // Seeds the rater so the dialog is due on launch: 4 launches and a first launch four days
        // back, 4 * 24 * 3600 * 1000L = 345,600,000 ms, the L keeping the final multiply in long
        // arithmetic.
        rater.edit().putLong("launch_count", 4).putInt("versioncode", 1)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Every row is clicked on the same dialog object, each effect read back through the next
        // started activity or the rater prefs.
        dialog.findViewById(R.id.linearReview).performClick();
        assertEquals("market://details?id=en.kepham.english.toeic", shadow.getNextStartedActivity().getDataString());
        assertTrue(rater.getBoolean("rateclicked", false));

        dialog.findViewById(R.id.linearReminderLate).performClick();
        assertTrue(rater.getLong("date_reminder_pressed", 0) > 0);
        dialog.findViewById(R.id.linearLikeFacebook).performClick();
        // The share row wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) shadow.getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        dialog.findViewById(R.id.linearRemoveAds).performClick();
        assertEquals(RemoveAdsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingAdsFailsUnpaidAndUnlocksWhenBought() throws Exception {
        // With nothing owned, the activity finishes itself with the purchase-failed toast and sets
        // neither the licensed pref nor the database option.
        RemoveAdsActivity unpaid = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unpaid.isFinishing());
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false));
        assertFalse(new ToeicDao(app).getOption());

        // Once the license SKU is owned, a second launch sets the unlocked pref and the database
        // option.
        BillingHelper.setOwnedSkusForTest(AppConstants.SKU_LICENSE);
        Robolectric.buildActivity(RemoveAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppConstants.getInstance().getBoolean(AppConstants.KEY_UNLOCKED, false));
        assertTrue(new ToeicDao(app).getOption());
    }

    @Test
    public void theUpgradeDialogOpensRemoveAds() throws Exception {
        SelectPracticeActivity activity = Robolectric.buildActivity(SelectPracticeActivity.class,
                new Intent(app, SelectPracticeActivity.class).putExtra("part", 1)).setup().get();
        // The close text view of this dialog leads to RemoveAdsActivity instead of just dismissing
        // it.
        AppUtils.showCannotStartDialog(activity);
        activity.findViewById(R.id.txtClose).performClick();
        assertEquals(RemoveAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScriptShowsUnderItsTitle() {
        Intent intent = new Intent(app, ShowScriptActivity.class)
                .putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, app.getString(R.string.part3_name))
                .putExtra(ShowScriptActivity.EXTRA_SCRIPT, "M: Hello.\nW: Hi.");
        ShowScriptActivity activity = Robolectric.buildActivity(ShowScriptActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.part3_name), activity.getSupportActionBar().getTitle());
        // Each line break in the script is doubled: "M: Hello.\nW: Hi." shows as "M: Hello.\n\nW:
        // Hi.".
        assertEquals("M: Hello.\n\nW: Hi.", ((TextView) activity.findViewById(R.id.txtScript)).getText().toString());
    }
}
