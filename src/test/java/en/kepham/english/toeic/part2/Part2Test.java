/*
 * Robolectric tests run Part 2 as a user would: the exam menu in SelectPracticeActivity, a
 * ten-question lesson over the shipped exam 1, its result screen and the review of one question.
 * Clips are served by a local MediaServer started with 3000, which the lesson shows as 00:03.
 * openMenu fills the shared menu and fragment fields that row and startLesson read, so it must run
 * first in any test that uses them. playExamOne answers in a fixed pattern that leaves 2 of 10
 * right, and finishExamOne chains menu, lesson and that pattern into a ResultActivityP2.
 */
package en.kepham.english.toeic.part2;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.downloadedFile;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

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
 * Part 2 (question-response) as a user runs it: the menu from the main screen's Part 2 entry, a
 * lesson over the shipped exam 1 with its clips served on loopback, the result and the review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part2Test {

    Application app;
    MediaServer server;
    ToeicDao dao;
    SelectPracticeActivity menu;
    LessonListFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The dao writes to the database the screens read, so scores set through it before
        // openMenu show in the menu.
        dao = TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startMediaServer(3000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // The menu as SelectLessonFragment opens it, once its rows are loaded.
    void openMenu() throws Exception {
        menu = TestSupport.openPracticeMenu(SelectPracticeActivity.PART_2_ID);
        // The menu's content frame holds a LessonListFragment, whose adapter and list the row
        // helper reads.
        fragment = (LessonListFragment) menu.getSupportFragmentManager().findFragmentById(R.id.Content);
    }

    View row(int position) {
        // Builds a fresh row view with no recycled view, so it shows the adapter's current data.
        return fragment.adapter.getView(position, null, fragment.listView);
    }

    // Taps a menu cell (rlOne or rlTwo of a row) and opens the lesson it starts.
    Lesson2Activity startLesson(int row, int cell) throws Exception {
        row(row).findViewById(cell).performClick();
        // buildStartedActivity builds the activity that the menu's click started, and waitPlaying
        // then holds until its first clip plays.
        Lesson2Activity lesson = TestSupport.buildStartedActivity(menu, Lesson2Activity.class);
        waitPlaying(lesson);
        return lesson;
    }

    static void waitPlaying(Lesson2Activity lesson) throws Exception {
        // Waits until the clip plays and the lesson's stopped flag is off.
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying() && !lesson.stopped);
    }

    static void answer(Lesson2Activity lesson, int page, int choice) {
        // Each fragment is cast to QuestionP2Fragment, so the manager must hold only question
        // fragments. The one whose question is the same object as questions.get(page) gets the
        // tap, and a page not yet built gets none.
        for (Fragment f : lesson.getSupportFragmentManager().getFragments()) {
            QuestionP2Fragment q = (QuestionP2Fragment) f;
            if (q.question == lesson.questions.get(page)) {
                // choice is 1-based and the grid position 0-based.
                q.gridView.performItemClick(null, choice - 1, 0);
            }
        }
    }

    static int right(Lesson2Activity lesson, int page) {
        return lesson.questions.get(page).getCorrectAnswer();
    }

    // Question 1 right, an empty tap on it once answered, question 2 wrong, question 10 right.
    Intent playExamOne(Lesson2Activity lesson) throws Exception {
        answer(lesson, 0, right(lesson, 0));
        TestSupport.waitUntil(() -> lesson.viewPager.getCurrentItem() == 1);
        waitPlaying(lesson);
        // The pager has moved to page 2, so backImage returns to page 1.
        lesson.backImage.performClick();
        // right % 3 + 1 maps 1, 2, 3 to 2, 3, 1, always a wrong choice. On the answered page 1 it
        // only brings the is_answered toast and the right answer stays.
        answer(lesson, 0, right(lesson, 0) % 3 + 1);
        lesson.nextImage.performClick();
        // A wrong answer on the unanswered page 2 still moves the pager on, to index 2.
        answer(lesson, 1, right(lesson, 1) % 3 + 1);
        TestSupport.waitUntil(() -> lesson.viewPager.getCurrentItem() == 2);
        // Seven taps move from index 2 to index 9, the last of ten.
        for (int i = 2; i < 9; i++) {
            lesson.nextImage.performClick();
        }
        // Answering the last page starts the result screen, whose Intent is returned, or null if
        // none started.
        answer(lesson, 9, right(lesson, 9));
        return shadowOf(lesson).getNextStartedActivity();
    }

    ResultActivityP2 finishExamOne() throws Exception {
        openMenu();
        // Row 0's first cell is exam 1.
        Intent result = playExamOne(startLesson(0, R.id.rlOne));
        return Robolectric.buildActivity(ResultActivityP2.class, result).setup().get();
    }

    @Test
    public void menuListsTwentyExamsAndOpensTheChosenOne() throws Exception {
        openMenu();
        // Twenty exams fill twelve rows, three for each group of five (1 | 2 3 | 4 5 | 6 | 7 8 |
        // ...), so exam 20 is the second cell of row 11.
        assertEquals(12, fragment.adapter.getCount());
        View first = row(0);
        assertEquals("Exam 1", text(first, R.id.txtTitle1));
        // getCreatedFromResId shows that exam 1's picture came from drawable p2a1.
        assertEquals(R.drawable.p2a1, shadowOf(((ImageView) first.findViewById(R.id.imgTitle1)).getDrawable()).getCreatedFromResId());
        assertEquals("0%", arcText(first, R.id.arcProgress1));
        assertEquals(View.GONE, first.findViewById(R.id.rlTwo).getVisibility());
        assertEquals("Exam 3", text(row(1), R.id.txtTitle2));
        assertEquals("Exam 20", text(row(11), R.id.txtTitle2));

        row(0).findViewById(R.id.rlOne).performClick();
        Intent lesson = shadowOf(menu).getNextStartedActivity();
        assertEquals(Lesson2Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1, ((ExamItem) lesson.getSerializableExtra("ItemMenu")).getNumber());
        assertEquals(0, AppUtils.getLessonIndex(AppConstants.lessonIndexKey2));

        // The quick-choice picker opens the exam picked in it.
        shadowOf(menu).clickMenuItem(R.id.QuickChoise);
        GridView picker = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grvLession);
        picker.performItemClick(null, 0, 0);
        assertEquals(Lesson2Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedExamsShowTheirDialogsAndAScoreOfFivePasses() throws Exception {
        ArrayList<ExamItem> exams = dao.loadQrCategories();
        // A 4 on exam 1 is under the pass mark, so exam 2 stays locked. A 5 on exam 5 passes and
        // unlocks exam 6.
        exams.get(0).setScore(4);
        dao.updateQrScore(exams.get(0));
        exams.get(4).setScore(5);
        dao.updateQrScore(exams.get(4));
        openMenu();
        // Exam 2 stays locked after a 4: its dialog closes by itself after 3 s.
        row(1).findViewById(R.id.rlOne).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Exam 2", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        // 3.5 s of idle time runs past the dialog's 3 s auto-close.
        idle(3500);
        assertNull(menu.findViewById(R.id.txtTitle));
        // Exam 6 is open after a 5 on exam 5, but needs the purchase.
        row(3).findViewById(R.id.rlOne).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.upgrade_title), text(menu.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txtClose).getVisibility());
        // Setting LESSON_UNLOCK_KEY is what lets the same tap start exam 6.
        AppConstants.getInstance().setBoolean(AppConstants.LESSON_UNLOCK_KEY, true);
        row(3).findViewById(R.id.rlOne).performClick();
        assertEquals(6, ((ExamItem) shadowOf(menu).getNextStartedActivity().getSerializableExtra("ItemMenu")).getNumber());
        // Starting exam 6 stores its 0-based index, 5, under LAST_LESSON_KEY.
        assertEquals(5, AppUtils.getLessonIndex(AppConstants.LAST_LESSON_KEY));
    }

    @Test
    public void aTappedRowOpensItsOwnLessonThroughTheLocks() throws Exception {
        ExamItem first = (ExamItem) dao.loadQrCategories().get(0);
        // A 5 on exam 1 unlocks exam 2. Exam 6 still waits on exam 5, which has no score.
        first.setScore(5);
        dao.updateQrScore(first);
        openMenu();
        ListView list = fragment.listView;
        // A tap on the row itself, not on a cell. Row 3 answers with exam 6's lock dialog and row
        // 1 starts exam 2, so a row tap acts for its first cell's exam.
        list.performItemClick(null, 3, 0);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Exam 6", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        list.performItemClick(null, 1, 0);
        assertEquals(2, ((ExamItem) shadowOf(menu).getNextStartedActivity().getSerializableExtra("ItemMenu")).getNumber());
        // Exam 2's 0-based index, 1, is stored under LAST_LESSON_KEY.
        assertEquals(1, AppUtils.getLessonIndex(AppConstants.LAST_LESSON_KEY));
        // Row 10 holds exams 17 and 18. Its tap brings the lesson_update toast instead of a dialog
        // or a lesson.
        list.performItemClick(null, 10, 0);
        assertEquals(menu.getString(R.string.lesson_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonPlaysEachPageAdvancesOnAnAnswerAndSavesTheBetterScore() throws Exception {
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        assertEquals("Exam 1", lesson.getSupportActionBar().getTitle());
        assertEquals("1", lesson.numberHeader.getText().toString());
        // 00:03 is the clip length from the server started with 3000.
        assertEquals("00:03", lesson.totalTimeText.getText().toString());
        // A pause, then the next tap resumes the prepared clip at once.
        lesson.playButton.performClick();
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.playButton.performClick();
        assertTrue(lesson.mediaPlayer.isPlaying());
        // setProgress(50) followed by a touch down on the bar seeks the clip. After another second
        // of idle time the timer reads 00:02.
        lesson.seekBar.setProgress(50);
        lesson.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(1000);
        assertEquals("00:02", lesson.timerText.getText().toString());

        Intent result = playExamOne(lesson);
        // showedToast looks through every toast shown, so it finds the is_answered one from the
        // repeat tap on page 1.
        assertTrue(ShadowToast.showedToast(lesson.getString(R.string.is_answered)));
        // The repeat tap did not replace page 1's right answer.
        assertEquals(right(lesson, 0), lesson.questions.get(0).getSelectedAnswer());
        assertEquals(View.GONE, lesson.nextImage.getVisibility());
        assertEquals(ResultActivityP2.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        // The score of 2 replaces the stored 0.
        assertEquals(2, ((ExamItem) dao.loadQrCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        // Back in the menu, exam 1's arc shows the new score.
        shadowOf(menu).receiveResult(lesson.getIntent(),
                Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        assertEquals("20%", arcText(row(0), R.id.arcProgress1));
    }

    @Test
    public void aWorseScoreIsNotSaved() throws Exception {
        ExamItem first = (ExamItem) dao.loadQrCategories().get(0);
        // 3 is above the 2 that playExamOne gives, so it must stay.
        first.setScore(3);
        dao.updateQrScore(first);
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        playExamOne(lesson);
        assertEquals(3, ((ExamItem) dao.loadQrCategories().get(0)).getScore());
        // RESULT_CANCELED instead of the RESULT_OK that a better score gets.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());
    }

    @Test
    public void lessonShowsTheScriptAndAsksBeforeQuitting() throws Exception {
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        shadowOf(lesson).clickMenuItem(R.id.ShowScipt);
        // The script dialog shows page 1's script.
        assertEquals(lesson.questions.get(0).getScript(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtScript));
        // Back opens a confirmation instead of leaving. txtDisAgree dismisses it and the lesson
        // stays; after a second back, txtClose leaves.
        lesson.onBackPressed();
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.txtClose).getVisibility());
        lesson.findViewById(R.id.txtDisAgree).performClick();
        idle(1000);
        assertFalse(lesson.isFinishing());
        lesson.onBackPressed();
        lesson.findViewById(R.id.txtClose).performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void lessonDownloadsEveryMissingClipAndPlaysTheLocalOnes() throws Exception {
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        shadowOf(lesson).clickMenuItem(R.id.DownLoad);
        // txtClose confirms the download dialog, and the download menu item then hides.
        lesson.findViewById(R.id.txtClose).performClick();
        assertFalse(lesson.downloadMenuItem.isVisible());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Ten requests, one per question, because no clip was on disk yet. Request 9 is the last,
        // page 10's clip p210.
        assertEquals(10, shadowOf(downloads).getRequestCount());
        long last = 9;
        assertTrue(shadowOf(shadowOf(downloads).getRequest(last)).getDestination().getPath().endsWith("/part2/p210.mp3"));
        // The menu behind the lesson hears that the last download finished and rebuilds its rows.
        shadowOf(shadowOf(downloads).getRequest(last)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The current row list is kept so assertNotSame can show that the menu built a new one.
        ArrayList<Object> rows = fragment.adapter.getItems();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, last));
        // idle(100) lets the broadcast reach the menu's receiver and post its toast.
        idle(100);
        assertEquals(menu.getString(R.string.complete_download), ShadowToast.getTextOfLatestToast());
        assertNotSame(rows, fragment.adapter.getItems());

        // With clip 1 on the device, page 1 plays it from there and page 2 still streams.
        File clip = downloadedFile("part2/p21.mp3");
        // startLesson taps row 0 again in the menu, which still sits behind the first lesson.
        lesson = startLesson(0, R.id.rlOne);
        assertEquals(DataSource.toDataSource(clip.getPath()), shadowOf(lesson.mediaPlayer).getDataSource());
        lesson.nextImage.performClick();
        waitPlaying(lesson);
        assertEquals(DataSource.toDataSource(lesson.questions.get(1).getAudioUrl()), shadowOf(lesson.mediaPlayer).getDataSource());
    }

    @Test
    public void aCallOrAnUnpluggedHeadsetPausesTheClip() throws Exception {
        // The phone-state permission is granted before the lesson starts. A ringing call then
        // pauses the clip and the idle state resumes it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(lesson.mediaPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(lesson.mediaPlayer.isPlaying());
        // An unplugged headset (state 0) pauses the clip; idle(100) lets the broadcast arrive.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle(100);
        assertFalse(lesson.mediaPlayer.isPlaying());
        // A pause the user chose is not undone when a later call ends.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(lesson.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingTheLessonReleasesThePlayerAndStopsHearingCalls() throws Exception {
        openMenu();
        row(0).findViewById(R.id.rlOne).performClick();
        // The controller is kept so the lifecycle can be driven to destroy by hand.
        ActivityController<Lesson2Activity> screen = Robolectric.buildActivity(Lesson2Activity.class, shadowOf(menu).getNextStartedActivity()).setup();
        Lesson2Activity lesson = screen.get();
        waitPlaying(lesson);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // After destroy the same listener object remains, now with LISTEN_NONE, which is how
        // listen() stops call events.
        PhoneStateListener listener = shadowOf(phone).getListener();
        screen.pause().stop().destroy();
        // END is the state of a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lesson.mediaPlayer).getState());
        assertEquals(listener, shadowOf(phone).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }

    @Test
    public void anExamWithNoQuestionsYetClosesQuietly() throws Exception {
        // Index 19 is exam 20, which the test expects to have no questions.
        Intent intent = new Intent(app, Lesson2Activity.class).putExtra("ItemMenu", (ExamItem) dao.loadQrCategories().get(19));
        ActivityController<Lesson2Activity> screen = Robolectric.buildActivity(Lesson2Activity.class, intent).setup();
        // The lesson builds with an empty question list and must still go through pause, stop and
        // destroy.
        assertTrue(screen.get().questions.isEmpty());
        screen.pause().stop().destroy();
        assertTrue(screen.get().isDestroyed());
    }

    @Test
    public void aClipThatCannotBeOpenedGivesThePlayButtonBack() throws Exception {
        openMenu();
        Lesson2Activity lesson = startLesson(0, R.id.rlOne);
        Part2Question second = lesson.questions.get(1);
        // The shadow player throws this IOException when page 2's URL is set as its source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.getAudioUrl()), new IOException("unreachable"));
        lesson.nextImage.performClick();
        idle(0);
        // After the failure the lesson shows the play button again and hides its spinner.
        assertEquals(View.VISIBLE, lesson.playButton.getVisibility());
        assertEquals(View.GONE, lesson.progressBar.getVisibility());

        // The review of that question as well.
        Intent intent = new Intent(app, DetailQuestionP2.class).putExtra("questionP2", second).putExtra("position", 2);
        DetailQuestionP2 review = Robolectric.buildActivity(DetailQuestionP2.class, intent).setup().get();
        assertEquals(View.VISIBLE, review.playButton.getVisibility());
        assertEquals(View.GONE, review.loadingBar.getVisibility());
    }

    @Test
    public void turningThePageWhileTheClipLoadsPlaysTheNextClip() throws Exception {
        openMenu();
        // Every clip now takes 5000 ms to prepare, with a 60000 ms duration. That leaves time to
        // turn the page while page 1's clip is still preparing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 5000));
        row(0).findViewById(R.id.rlOne).performClick();
        // Built without waitPlaying, because the first clip must still be loading when the page
        // turns.
        Lesson2Activity lesson = TestSupport.buildStartedActivity(menu, Lesson2Activity.class);
        TestSupport.turnPageWhileTheClipLoads(lesson.mediaPlayer, lesson.nextImage, lesson.questions.get(1).getAudioUrl());
    }

    @Test
    public void resultCountsTheRightAnswersAndMarksEachQuestion() throws Exception {
        ResultActivityP2 result = finishExamOne();
        // playExamOne leaves pages 1 and 10 right, 2 of 10.
        assertEquals("Correct: 2/10", result.toolbarTitle.getText().toString());
        assertEquals(10, result.questionList.getAdapter().getCount());
        // Row 1 is question 2, answered wrong.
        Part2Question second = result.questions.get(1);
        View row = result.questionList.getAdapter().getView(1, null, result.questionList);
        String[] lines = second.getContent().split("\n");
        assertEquals(lines[0], text(row, R.id.txtQuestion));
        int[] answers = {R.id.A, R.id.B, R.id.C};
        assertEquals(lines[second.getCorrectAnswer()], text(row, answers[second.getCorrectAnswer() - 1]));
        // The right answer is green and the user's wrong pick red. Answers are 1-based, the view
        // array 0-based.
        assertEquals(Color.parseColor("#ff21ae21"), ((TextView) row.findViewById(answers[second.getCorrectAnswer() - 1])).getCurrentTextColor());
        assertEquals(Color.parseColor("#ffff3612"), ((TextView) row.findViewById(answers[second.getSelectedAnswer() - 1])).getCurrentTextColor());
        row.findViewById(R.id.btnPlayMedia).performClick();
        // The play button opens the review. position is 1-based, so row 1 sends 2.
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailQuestionP2.class.getName(), review.getComponent().getClassName());
        assertEquals(2, review.getIntExtra("position", 0));
    }

    @Test
    public void reviewMarksTheAnswersAndPlaysTheClip() throws Exception {
        ResultActivityP2 result = finishExamOne();
        result.questionList.getAdapter().getView(1, null, result.questionList).findViewById(R.id.btnPlayMedia).performClick();
        DetailQuestionP2 review = Robolectric.buildActivity(DetailQuestionP2.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The review's question carries the answer selected in the lesson, so the marks can be
        // checked.
        Part2Question second = review.question;
        assertEquals("Question 2", review.numberView.getText().toString());
        TextView[] answers = {review.answerViewA, review.answerViewB, review.answerViewC};
        assertEquals(Color.parseColor("#ff21ae21"), answers[second.getCorrectAnswer() - 1].getCurrentTextColor());
        assertEquals(Color.parseColor("#ffff3612"), answers[second.getSelectedAnswer() - 1].getCurrentTextColor());
        // Waits for playback with isReadyToPlay false before toggling, so the taps act on a
        // playing clip.
        TestSupport.waitUntil(() -> review.mediaPlayer.isPlaying() && !review.isReadyToPlay);
        review.playButton.performClick();
        assertFalse(review.mediaPlayer.isPlaying());
        review.playButton.performClick();
        assertTrue(review.mediaPlayer.isPlaying());
        // The same seek as in the lesson: progress 50 and a touch down, then a second of idle
        // time, give 00:02.
        review.seekBar.setProgress(50);
        review.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(1000);
        assertEquals("00:02", review.timerView.getText().toString());
    }

    @Test
    public void reviewFromTheRealTestStreamsItsClip() throws Exception {
        Part2Question question = null;
        // Picks the question numbered 11 from the real test's exam 1.
        for (Object q : dao.loadE2Items(1)) {
            if (((Part2Question) q).getNumber() == 11) {
                question = (Part2Question) q;
            }
        }
        // Even with its clip on the device, a real test question streams.
        File clip = downloadedFile("part2/" + question.getAudioFileName() + ".mp3");
        Intent intent = new Intent(app, DetailQuestionP2.class).putExtra("isRealTest", 1)
                .putExtra("questionP2", question).putExtra("position", question.getNumber());
        ActivityController<DetailQuestionP2> screen = Robolectric.buildActivity(DetailQuestionP2.class, intent).setup();
        DetailQuestionP2 review = screen.get();
        assertEquals("Question 11", review.numberView.getText().toString());
        TestSupport.waitUntil(() -> review.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(question.getAudioUrl()), shadowOf(review.mediaPlayer).getDataSource());
        // Leaving the review lets go of its player.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(review.mediaPlayer).getState());
    }
}
