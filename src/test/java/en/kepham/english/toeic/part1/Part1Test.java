/*
 * Robolectric tests walk Part 1 the way a user does: the exam menu, a ten-page lesson, its result
 * screen and the review of one question. They run over the shipped database, with clips served by
 * a local MediaServer started with 60000, which the lesson shows as a total of 01:00. The helpers
 * at the end chain together. openMenu gives the menu, and tapExam maps an exam number to its cell
 * and returns the Intent the tap started. openLesson waits for the first clip, and finishLesson
 * answers so that every lesson ends at 2 of 10.
 */
package en.kepham.english.toeic.part1;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.downloadedFile;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

import java.io.File;
import java.io.IOException;

import media.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Part 1 as a user runs it: the menu (SelectPracticeActivity with "part" 1), a lesson, its result
 * and the review of one question, with the shipped data and the clips served on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part1Test {

    MediaServer server;
    Context app;
    ToeicDao dao;

    @Before
    public void setUp() throws Exception {
        // The returned dao writes to the database the screens read, which is how tests set scores
        // before opening the menu.
        dao = TestSupport.freshDatabase();
        server = TestSupport.startMediaServer(60000);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- the menu ----

    @Test
    public void menuListsTheExamsAndOpensTheFirst() throws Exception {
        SelectPracticeActivity menu = openMenu();
        ListView list = menu.findViewById(R.id.lvData);
        // Twenty exams laid out as tapExam describes take three rows per five exams, so 4 * 3 = 12
        // rows. Row 0 holds exam 1 alone, so its second cell is hidden, and row 1's second cell is
        // exam 3.
        assertEquals(12, list.getAdapter().getCount());
        View first = row(list, 0), second = row(list, 1);
        assertEquals("Exam 1", ((TextView) first.findViewById(R.id.txtTitle1)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.rlTwo).getVisibility());
        assertEquals("Exam 3", ((TextView) second.findViewById(R.id.txtTitle2)).getText().toString());
        // The fresh database holds no score, so exam 1's arc reads 0%.
        assertEquals("0%", arcText(first, R.id.arcProgress1));
        assertNotNull(((ImageView) first.findViewById(R.id.imgTitle1)).getDrawable());

        // tapExam returns the Intent the menu started, and its "ItemMenu" extra carries the chosen
        // ExamItem.
        Intent lesson = tapExam(menu, 1);
        assertEquals(Lesson1Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1, ((ExamItem) lesson.getSerializableExtra("ItemMenu")).getNumber());
    }

    @Test
    public void lockedExamsAskFirstAndTheUpgradeGuardsSixAndUp() throws Exception {
        SelectPracticeActivity menu = openMenu();
        // With exam 1 unscored, exam 2 is locked. No activity starts and a dialog titled with the
        // exam's name appears instead.
        tapExam(menu, 2);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Exam 2", ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        menu.findViewById(R.id.imgClose).performClick();
        // After imgClose dismisses the dialog, findViewById no longer finds the button.
        idle(500);
        assertNull(menu.findViewById(R.id.imgClose));
        tapExam(menu, 3);
        // Exam 3's dialog is still up after 2.5 s and gone one second later, which places its
        // auto-close between those times.
        idle(2500);
        assertNotNull(menu.findViewById(R.id.imgClose));
        idle(1000);
        assertNull("the dialog closes by itself after 3 s", menu.findViewById(R.id.imgClose));

        // exam 5 passed: exam 6 is unlocked, but needs the purchase
        ExamItem five = (ExamItem) dao.loadPtCategories().get(4);
        five.setScore(6);
        dao.updatePtCategory(five);
        // The menu is opened again so its rows are built from the new score.
        menu = openMenu();
        tapExam(menu, 6);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Exam 6 is unlocked but guarded by the upgrade, so the tap shows the upgrade dialog
        // instead of starting the lesson.
        assertEquals(app.getString(R.string.upgrade_title), ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        // what a purchase records (remove_ads.PurchaseCallback)
        AppConstants.getInstance().putBoolean(AppConstants.KEY_UNLOCKED, true);
        // With the flag set, the same tap starts exam 6 without reopening the menu.
        assertEquals(6, ((ExamItem) tapExam(menu, 6).getSerializableExtra("ItemMenu")).getNumber());
    }

    @Test
    public void theQuickPickerOpensAnExam() throws Exception {
        SelectPracticeActivity menu = openMenu();
        // QuickChoise opens a dialog holding a grid of exams, and idle(0) lets it show before the
        // lookup.
        shadowOf(menu).clickMenuItem(R.id.QuickChoise);
        idle(0);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grvLession);
        // Grid position 0 is exam 1. performItemClick runs the grid's listener as a tap would.
        grid.performItemClick(null, 0, 0);
        Intent lesson = TestSupport.waitForStartedActivity();
        assertEquals(1, ((ExamItem) lesson.getSerializableExtra("ItemMenu")).getNumber());
        // The picker dismisses itself once an exam is chosen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- the lesson ----

    @Test
    public void aLessonRunsToItsResultAndTheMenuShowsTheBetterScore() throws Exception {
        SelectPracticeActivity menu = openMenu();
        Intent start = tapExam(menu, 1);
        Lesson1Activity lesson = openLesson(start);
        assertEquals("Exam 1", lesson.getSupportActionBar().getTitle().toString());
        // 01:00 is the clip length the server was started with.
        assertEquals("01:00", lesson.totalTimeText.getText().toString());
        assertEquals("1", lesson.numberHeader.getText().toString());
        // The photo loads separately from the clip, so the test waits for page 1's drawable before
        // answering.
        TestSupport.waitUntil(() -> ((QuestionFragment) lesson.fragments.get(0)).photo.getDrawable() != null);
        Intent result = finishLesson(lesson);

        assertEquals(ResultActivityP1.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        // RESULT_OK, because the new score of 2 beats the stored 0.
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        assertEquals(2, ((ExamItem) dao.loadPtCategories().get(0)).getScore());
        // The lesson's result goes back to the menu against the Intent that started it, and exam
        // 1's arc is redrawn: 2 right of 10 shows as 20%.
        shadowOf(menu).receiveResult(start, Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        assertEquals("20%", arcText(row(menu.findViewById(R.id.lvData), 0), R.id.arcProgress1));
    }

    @Test
    public void aWorseScoreIsNotSaved() throws Exception {
        ExamItem one = (ExamItem) dao.loadPtCategories().get(0);
        // A stored 3 is above the 2 that finishLesson scores, so the lesson must keep it.
        one.setScore(3);
        dao.updatePtCategory(one);
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        Intent result = finishLesson(lesson);
        assertNotNull(result);
        assertEquals(3, ((ExamItem) dao.loadPtCategories().get(0)).getScore());
        // RESULT_CANCELED, unlike the RESULT_OK that a better score gets.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());
    }

    @Test
    public void thePlayerPausesSeeksAndYieldsToCallsAndHeadsets() throws Exception {
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        // The clip is already playing after openLesson, so the first tap pauses it and the second
        // resumes it.
        lesson.playButton.performClick();
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.playButton.performClick();
        assertTrue(lesson.mediaPlayer.isPlaying());

        // touchAt presses the bar at half its width. Half of the 60000 clip is 30000, and the
        // check at 25000 leaves slack.
        touchAt(lesson.seekBar, 0.5f);
        idle(1000);
        assertTrue(lesson.mediaPlayer.getCurrentPosition() > 25000);
        // After the seek and a second of idle time, the timer shows a position under a minute that
        // is no longer 00:00.
        assertTrue(lesson.timerText.getText().toString().startsWith("00:"));
        assertFalse("00:00".equals(lesson.timerText.getText().toString()));

        // An ACTION_HEADSET_PLUG broadcast with state 0 is an unplugged headset, and the lesson
        // pauses on it.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle(0);
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.playButton.performClick();
        assertTrue(lesson.mediaPlayer.isPlaying());

        // The phone-state permission is granted before the call state changes. A ringing call then
        // pauses playback and CALL_STATE_IDLE resumes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(0);
        assertFalse(lesson.mediaPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle(0);
        assertTrue("playback resumes after the call", lesson.mediaPlayer.isPlaying());
    }

    @Test
    public void scriptDownloadAndLeaving() throws Exception {
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        // the second page's clip is on disk already
        Part1Question onDisk = lesson.questions.get(1);
        // downloadedFile creates the file under part1/, named after page 2's audio, where the
        // lesson looks for clips on the device.
        File local = downloadedFile("part1/" + onDisk.getAudioName() + ".mp3");

        shadowOf(lesson).clickMenuItem(R.id.ShowScipt);
        // Page 1 is current, so the script dialog shows page 1's script.
        TextView script = ShadowDialog.getLatestDialog().findViewById(R.id.txtScript);
        assertEquals(lesson.questions.get(0).getScript(), script.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitdialog).performClick();

        // DownLoad asks first. idle(0) lets the confirmation show, and its txtClose starts the
        // downloads.
        shadowOf(lesson).clickMenuItem(R.id.DownLoad);
        idle(0);
        lesson.findViewById(R.id.txtClose).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Nine requests: ten questions less the page-2 clip already on disk. The destination shows
        // files go to the same part1 folder that downloadedFile used.
        assertEquals(9, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(1)).getDestination().getPath().contains("/part1/p1"));

        // a downloaded page plays its file, the page after it streams again
        lesson.nextImage.performClick();
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(lesson.mediaPlayer).getDataSource());
        lesson.nextImage.performClick();
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(lesson.questions.get(2).getAudioUrl()), shadowOf(lesson.mediaPlayer).getDataSource());

        // backImage returns from page 3 to page 2.
        lesson.backImage.performClick();
        idle(0);
        assertEquals("2", lesson.numberHeader.getText().toString());
        // Back does not leave at once. It opens a confirmation, and only its txtClose finishes the
        // lesson.
        lesson.onBackPressed();
        idle(0);
        assertFalse(lesson.isFinishing());
        lesson.findViewById(R.id.txtClose).performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void leavingTheLessonReleasesThePlayerAndStopsHearingCalls() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<Lesson1Activity> screen = Robolectric.buildActivity(Lesson1Activity.class, tapExam(openMenu(), 1)).setup();
        Lesson1Activity lesson = screen.get();
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is captured while registered. After destroy, the same object is still held
        // but with LISTEN_NONE, which is how listen() stops call events.
        PhoneStateListener listener = shadowOf(phone).getListener();
        screen.pause().stop().destroy();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lesson.mediaPlayer).getState());
        assertEquals(listener, shadowOf(phone).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }

    @Test
    public void aClipThatCannotBeOpenedGivesThePlayButtonBack() throws Exception {
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        Part1Question second = lesson.questions.get(1);
        // addException makes the shadow player throw this IOException when page 2's URL is set as
        // its source, so the page turn below hits a clip that cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.getAudioUrl()), new IOException("unreachable"));
        lesson.nextImage.performClick();
        idle(0);
        // The lesson recovers by showing the play button again and hiding its spinner.
        assertEquals(View.VISIBLE, lesson.playButton.getVisibility());
        assertEquals(View.GONE, lesson.progressBar.getVisibility());

        // the review of that question as well
        Intent intent = new Intent(app, DeltailQuestion.class).putExtra("questionP1", second).putExtra("position", 2);
        DeltailQuestion review = Robolectric.buildActivity(DeltailQuestion.class, intent).setup().get();
        assertEquals(View.VISIBLE, review.playButton.getVisibility());
        assertEquals(View.GONE, review.waitingProgressBar.getVisibility());
    }

    @Test
    public void turningThePageWhileTheClipLoadsPlaysTheNextClip() throws Exception {
        // Every clip now reports a 60000 ms duration and takes 5000 ms to prepare. That leaves
        // time to turn the page while page 1's clip is still preparing; the helper is given page
        // 2's URL to check against.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 5000));
        Lesson1Activity lesson = Robolectric.buildActivity(Lesson1Activity.class, tapExam(openMenu(), 1)).setup().get();
        TestSupport.turnPageWhileTheClipLoads(lesson.mediaPlayer, lesson.nextImage, lesson.questions.get(1).getAudioUrl());
    }

    // ---- the result and the review ----

    @Test
    public void theResultListsEachQuestionAndOpensItsReview() throws Exception {
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        ResultActivityP1 result = Robolectric.buildActivity(ResultActivityP1.class, finishLesson(lesson)).setup().get();
        // finishLesson answers pages 1 and 10 right, so two of ten count.
        assertEquals("Correct: 2/10", result.titleText.getText().toString());
        ListView list = result.questionList;
        assertEquals(10, list.getAdapter().getCount());
        // Row 0 is page 1, answered right, and its number is green once the photo has loaded.
        ImageView photo = row(list, 0).findViewById(R.id.imgPhoto);
        TestSupport.waitUntil(() -> photo.getDrawable() != null);
        assertEquals(Color.parseColor("#ff21ae21"), numberColor(list, 0));
        // Row 1 is page 2, answered wrong. Its number and the user's option turn red, and the
        // right option is set in bold italic.
        View wrong = list.getAdapter().getView(1, null, list);
        Part1Question q = lesson.questions.get(1);
        assertEquals(Color.parseColor("#ffff3612"), ((TextView) wrong.findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ffff3612"), option(wrong, q.getUserAnswer()).getCurrentTextColor());
        assertEquals(Typeface.BOLD_ITALIC, option(wrong, q.getCorrectAnswer()).getTypeface().getStyle());

        // A row's play button opens the review of that question. position is 1-based, so row 1
        // sends 2.
        wrong.findViewById(R.id.btnPlayMedia).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(DeltailQuestion.class.getName(), review.getComponent().getClassName());
        assertEquals(2, review.getIntExtra("position", 0));
        result.findViewById(R.id.imgBack).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void theReviewMarksTheAnswersAndPlaysTheClip() throws Exception {
        Lesson1Activity lesson = openLesson(tapExam(openMenu(), 1));
        ResultActivityP1 result = Robolectric.buildActivity(ResultActivityP1.class, finishLesson(lesson)).setup().get();
        // Tapping row 1's play button produces the review Intent with its extras.
        result.questionList.getAdapter().getView(1, null, result.questionList).findViewById(R.id.btnPlayMedia).performClick();
        DeltailQuestion review = Robolectric.buildActivity(DeltailQuestion.class, shadowOf(result).getNextStartedActivity()).setup().get();
        Part1Question q = lesson.questions.get(1);
        assertEquals("Question 2", review.questionNumberView.getText().toString());
        // Question 2 was answered wrong, so its number is red.
        assertEquals(Color.parseColor("#ffff3612"), review.questionNumberView.getCurrentTextColor());
        // Option A's text is the first line of the script once blank lines are collapsed, with
        // "\n\n" replaced by "\n" before splitting.
        assertEquals(q.getScript().replace("\n\n", "\n").split("\n")[0], review.optionAView.getText().toString());
        TextView[] options = {review.optionAView, review.optionBView, review.optionCView, review.optionDView};
        // Answers are 1-based, so answer k marks options[k - 1]: the user's pick red and the right
        // one green.
        assertEquals(Color.parseColor("#ffff3612"), options[q.getUserAnswer() - 1].getCurrentTextColor());
        assertEquals(Color.parseColor("#ff21ae21"), options[q.getCorrectAnswer() - 1].getCurrentTextColor());

        // Waits for the clip to play, for isStopped to be false and for the photo to load before
        // checking the player.
        TestSupport.waitUntil(() -> review.mediaPlayer.isPlaying() && !review.isStopped && review.photoView.getDrawable() != null);
        // No file is on disk here, so the review streams page 2's URL.
        assertEquals(DataSource.toDataSource(q.getAudioUrl()), shadowOf(review.mediaPlayer).getDataSource());
        assertEquals("01:00", review.totalTimeView.getText().toString());
        review.playButton.performClick();
        assertFalse(review.mediaPlayer.isPlaying());
        review.playButton.performClick();
        assertTrue(review.mediaPlayer.isPlaying());
        touchAt(review.seekBar, 0.5f);
        assertTrue("the bar seeks", review.mediaPlayer.getCurrentPosition() > 25000);
    }

    @Test
    public void aRealTestReviewStreamsTheTestClipEvenWhenAPracticeClipIsOnDisk() throws Exception {
        Part1Question q = (Part1Question) dao.loadE1Items(1).get(0);
        File local = downloadedFile("part1/" + q.getAudioName() + ".mp3");
        // With isRealTest set to 1, the review streams the URL even though a file named after the
        // same audio sits in part1/.
        Intent intent = new Intent(app, DeltailQuestion.class).putExtra("isRealTest", 1)
                .putExtra("questionP1", q).putExtra("position", q.getNumber());
        DeltailQuestion review = Robolectric.buildActivity(DeltailQuestion.class, intent).setup().get();
        TestSupport.waitUntil(() -> review.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(q.getAudioUrl()), shadowOf(review.mediaPlayer).getDataSource());
        assertEquals("Question " + q.getNumber(), review.questionNumberView.getText().toString());
    }

    // ---- helpers ----

    SelectPracticeActivity openMenu() throws Exception {
        return TestSupport.openPracticeMenu(SelectPracticeActivity.PART_1_ID);
    }

    /** Taps exam n (1-based) in its row: rows hold exams 1 | 2 3 | 4 5 | 6 | 7 8 | ... */
    static Intent tapExam(SelectPracticeActivity menu, int n) {
        ListView list = menu.findViewById(R.id.lvData);
        // r is n's place in its group of five, and each group fills three rows. r = 0 goes to the
        // first row's first cell, r = 1 and 2 to the second row, and r = 3 and 4 to the third.
        // Traced: n = 8 gives r = 2, row 3 * 1 + 3 / 2 = 4 and rlTwo; n = 6 gives r = 0, row 3 and
        // rlOne.
        int r = (n - 1) % 5;
        row(list, 3 * ((n - 1) / 5) + (r + 1) / 2).findViewById(r == 2 || r == 4 ? R.id.rlTwo : R.id.rlOne).performClick();
        // idle(0) runs the click's posted work before the started activity is read. A locked exam
        // yields null here.
        idle(0);
        return shadowOf(menu).getNextStartedActivity();
    }

    static Lesson1Activity openLesson(Intent intent) throws Exception {
        Lesson1Activity lesson = Robolectric.buildActivity(Lesson1Activity.class, intent).setup().get();
        // Returns once the first clip plays and readyToPlay is false.
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying() && !lesson.readyToPlay);
        return lesson;
    }

    /** Page 1 right, page 2 wrong plus a second tap, pages 3-9 skipped, page 10 right: 2 of 10. */
    static Intent finishLesson(Lesson1Activity lesson) throws Exception {
        // A right answer on page 1 moves the pager to index 1 on its own, and that page's clip
        // then plays.
        choose(lesson, 0, lesson.questions.get(0).getCorrectAnswer());
        TestSupport.waitUntil(() -> lesson.viewPager.getCurrentItem() == 1 && lesson.mediaPlayer.isPlaying());
        assertEquals("2", lesson.numberHeader.getText().toString());
        // correct % 4 + 1 maps 1, 2, 3, 4 to 2, 3, 4, 1, so it is always wrong. The second tap,
        // with the right answer, only brings the is_answered toast, and the count stays at 2.
        choose(lesson, 1, lesson.questions.get(1).getCorrectAnswer() % 4 + 1);
        choose(lesson, 1, lesson.questions.get(1).getCorrectAnswer());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_answered), ShadowToast.getTextOfLatestToast());
        // After the wrong answer the pager moves to index 2 by itself.
        TestSupport.waitUntil(() -> lesson.viewPager.getCurrentItem() == 2);
        // nextImage skips pages 3 to 9 until index 9, the last of ten, where nextImage is hidden.
        while (lesson.viewPager.getCurrentItem() < 9) {
            lesson.nextImage.performClick();
            idle(0);
        }
        assertEquals(View.GONE, lesson.nextImage.getVisibility());
        // Page 10's fragment view must exist before its grid can be tapped.
        TestSupport.waitUntil(() -> lesson.fragments.get(9).getView() != null);
        choose(lesson, 9, lesson.questions.get(9).getCorrectAnswer());
        // Answering the last page starts the result screen. The Intent is null if nothing started.
        return shadowOf(lesson).getNextStartedActivity();
    }

    static void choose(Lesson1Activity lesson, int page, int choice) {
        ((QuestionFragment) lesson.fragments.get(page)).choiceGrid.performItemClick(null, choice - 1, 0);
        idle(0);
    }

    static View row(ListView list, int position) {
        // A new row view from the adapter, with no recycled view, so it reflects the adapter's
        // current data.
        return list.getAdapter().getView(position, null, list);
    }

    static int numberColor(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor();
    }

    static TextView option(View row, int choice) {
        // Maps answer 1 to 4 onto the A to D views of a result row.
        return row.findViewById(new int[] {R.id.A, R.id.B, R.id.C, R.id.D}[choice - 1]);
    }
}
