/*
 * Tests Part 4 through Robolectric the way a user drives it: menu rows and scores, locked and paid
 * exams, a lesson that plays one talk per page, its result list and the review of one talk. Each
 * test gets a fresh database and its own local media server, which stops in tearDown. The helpers
 * build on each other in order: openMenu stores the menu, openLesson starts the first exam from
 * it, page turns the pager with its arrows, and submit answers through page and answer. The menu
 * field must be set by openMenu before startedLesson, or before a result is delivered back to the
 * menu.
 */
package en.kepham.english.toeic.part4;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.downloadedFile;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.onClip;
import static en.kepham.english.toeic.TestSupport.pickAnswer;
import static en.kepham.english.toeic.TestSupport.startedExam;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ScriptItem;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

import java.io.File;

import media.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/**
 * Part 4 as a user runs it: the main screen's Part 4 entry, the exam menu, a lesson with its clips,
 * the result and the review of one talk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part4Test {
    /**
     * Options are numbered 1 to 4, so an answer n maps to RADIOS[n - 1]; for example, correct
     * answer 3 is rdC.
     */
    static final int[] RADIOS = {R.id.rdA, R.id.rdB, R.id.rdC, R.id.rdD};
    MediaServer server;
    ToeicDao dao;
    /**
     * Set only by openMenu (and so by openLesson); startedLesson and the score reload read it.
     */
    SelectPracticeActivity menu;

    @Before
    public void setUp() throws Exception {
        // A fresh database per test keeps the scores written by one test out of the next.
        dao = TestSupport.freshDatabase();
        // The lesson and review tests expect every clip this server sends to report a total time
        // of 00:20.
        server = TestSupport.startMediaServer(20000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a best score straight to the database with updateStScore, as if the exam had already
     * been taken; the title is left empty.
     */
    void score(int exam, int score) {
        ExamItem item = new ExamItem(exam, "", score);
        dao.updateStScore(item);
    }

    /** Main screen, Part 4 row, then the menu its intent opens, with its rows loaded. */
    ListView openMenu() throws Exception {
        menu = TestSupport.openPartMenuFromMainScreen(5);
        return menu.findViewById(R.id.lvData);
    }

    /** Whether the menu started a lesson (other intents, such as permission requests, are skipped). */
    boolean startedLesson() {
        return startedExam(menu, Lesson4Activity.class) != null;
    }

    Lesson4Activity openLesson() throws Exception {
        openMenu();
        Lesson4Activity lesson = TestSupport.startFirstExam(menu, Lesson4Activity.class);
        // Waits until the first talk is really playing and readyToPlay has gone back to false, so
        // later taps act on a started player.
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying() && !lesson.readyToPlay);
        return lesson;
    }

    static QuestionFragmentP4 page(Lesson4Activity lesson, int page) {
        // The arrows are tapped one page at a time, with idle(1000) after each tap so the page
        // change and its clip loading can run.
        TestSupport.turnToPage(lesson.viewPager, lesson.nextButton, lesson.backButton, page, () -> idle(1000));
        // The fragments list is indexed like the pager, so the index of the page reached gives its
        // fragment.
        return (QuestionFragmentP4) lesson.fragments.get(page);
    }

    static View row(QuestionFragmentP4 page, int row) {
        // getChildAt counts only the rows laid out on screen, so a row index is only valid while
        // that row is visible.
        return page.listView.getChildAt(row);
    }

    /** Picks the right answer (or the next one, which is wrong) of a row. */
    static void answer(QuestionFragmentP4 page, int row, boolean right) {
        pickAnswer(row(page, row), RADIOS, page.getQuestions().get(row).getCorrectAnswer(), right);
    }

    /** Page 1: right, wrong, empty; page 2: right first; then submit from the last page. */
    Intent submit(Lesson4Activity lesson) throws Exception {
        // Of Part 4's 15 questions, this leaves 2 right (page 1 row 0 and page 2 row 0), 1 wrong
        // (page 1 row 1) and the rest empty; the tests below rely on these counts.
        QuestionFragmentP4 first = page(lesson, 0);
        answer(first, 0, true);
        answer(first, 1, false);
        answer(page(lesson, 1), 0, true);
        // The submit button is reached on page index 4, the fifth and last page.
        page(lesson, 4).submitButton.performClick();
        // Returns the intent the lesson started on submit, so callers can check it or build the
        // result screen from it.
        return shadowOf(lesson).getNextStartedActivity();
    }

    /** Drags the seek bar's thumb from its start to the given share of its width. */
    static void drag(View view, float fraction) {
        // One timestamp is reused for the down, move and up events, so the gesture reads as a
        // single instant drag.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down lands at x 0, and move and up land at the fraction of the width; 0.75 on a 20 s
            // clip aims at 15000 ms.
            float x = action == MotionEvent.ACTION_DOWN ? 0 : view.getWidth() * fraction;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // A short idle lets the seek reach the player before the caller reads its position.
        idle(10);
    }

    @Test
    public void menuListsTheExamsWithIconsAndScoresAndThePickerMarksTheLastOpened() throws Exception {
        // Exam 2 gets 7 of 15, which the menu shows as 46% (7 / 15 = 46.7, with the fraction
        // dropped).
        score(2, 7);
        ListView rows = openMenu();
        assertEquals(12, rows.getAdapter().getCount());
        // Row 0 holds only exam 1 (its second cell is GONE, as checked below), and row n holds
        // exams 2n and 2n + 1.
        View pair = rows.getChildAt(1);
        assertEquals("Exam 2", ((TextView) pair.findViewById(R.id.txtTitle1)).getText().toString());
        assertEquals("Exam 3", ((TextView) pair.findViewById(R.id.txtTitle2)).getText().toString());
        assertEquals(R.drawable.p4a2, shadowOf(((ImageView) pair.findViewById(R.id.imgTitle1)).getDrawable()).getCreatedFromResId());
        assertEquals("46%", arcText(pair, R.id.arcProgress1));
        // Exam 3 has no score yet.
        assertEquals("0%", arcText(pair, R.id.arcProgress2));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.rlTwo).getVisibility());

        // Exam 3 opens because exam 2 has a score, and it starts the lesson with the ExamItem in
        // the "ItemMenu" extra.
        pair.findViewById(R.id.rlTwo).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Lesson4Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, ((ExamItem) intent.getSerializableExtra("ItemMenu")).getExamId());
        // The last opened exam is stored zero-based: exam 3 is kept as 2, and cell 2 of the picker
        // is the one marked below.
        assertEquals(2, AppConstants.getInstance().getInt(AppConstants.lessonIndexKey4));

        // The quick-choice picker marks that exam and opens the one picked.
        GridView grid = TestSupport.openQuickChoice(menu);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(20, grid.getCount());
        assertEquals(R.drawable.selected, TestSupport.cellBackground(grid, 2));
        // Position 0 of the grid is exam 1; picking it starts that exam and dismisses the picker.
        grid.performItemClick(null, 0, 0);
        assertEquals(1, ((ExamItem) shadowOf(menu).getNextStartedActivity().getSerializableExtra("ItemMenu")).getExamId());
        assertFalse(picker.isShowing());
    }

    @Test
    public void lockedExamsShowAPopupAndExamsFromSixNeedThePurchase() throws Exception {
        // Exam 5 scored 7, so exam 6 opens; exam 1 has no score, so exam 2 stays locked.
        score(5, 7);
        ListView rows = openMenu();
        // Exam 2 is locked: a popup that the close icon dismisses, and that closes itself after 3 s.
        rows.getChildAt(1).findViewById(R.id.rlOne).performClick();
        assertEquals("Exam 2", ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        menu.findViewById(R.id.imgClose).performClick();
        idle(1000);
        // A null close icon means the popup view has been removed.
        assertNull(menu.findViewById(R.id.imgClose));
        rows.getChildAt(1).findViewById(R.id.rlTwo).performClick();
        assertEquals("Exam 3", ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        // Still shown after 2 s and gone after 4 s, so the popup closes itself between the two
        // checks.
        idle(2000);
        assertNotNull(menu.findViewById(R.id.imgClose));
        idle(2000);
        assertNull(menu.findViewById(R.id.imgClose));
        assertFalse(startedLesson());

        // Exam 6 is open (exam 5 scored 7) but needs the purchase.
        rows.getChildAt(3).findViewById(R.id.rlOne).performClick();
        assertEquals(menu.getString(R.string.upgrade_title),
                ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(startedLesson());
    }

    @Test
    public void lessonPlaysEachTalkAndSavesABetterScore() throws Exception {
        Lesson4Activity lesson = openLesson();
        // With nothing downloaded, the first talk streams from the server at p451.
        assertTrue(onClip(lesson.mediaPlayer, server.baseUrl() + "toeic/p4/p451.mp3"));
        idle(3000);
        assertEquals("00:20", lesson.totalTimeText.getText().toString());
        // The idle(3000) above lets the timer move past 00:00.
        assertNotEquals("00:00", lesson.timerText.getText().toString());
        lesson.playButton.performClick();
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.playButton.performClick();
        assertTrue(lesson.mediaPlayer.isPlaying());
        // Three quarters of the 20000 ms clip is 15000 ms; the check accepts anything from 14000
        // ms.
        drag(lesson.seekBar, 0.75f);
        assertTrue(lesson.mediaPlayer.getCurrentPosition() >= 14000);

        // The second page plays the second talk; show answer marks the right option.
        page(lesson, 1);
        assertEquals("5", lesson.currentNumberText.getText().toString());
        // The second talk is prepared after the page turn rather than at once, so this waits until
        // the player is on p452.
        TestSupport.waitUntil(() -> onClip(lesson.mediaPlayer, server.baseUrl() + "toeic/p4/p452.mp3"));
        QuestionFragmentP4 third = page(lesson, 2);
        third.showAnswerButton.performClick();
        idle(100);
        QuestionItem q = third.getQuestions().get(0);
        // The correct option of the third page's first question turns green once the answer is
        // shown.
        assertEquals(0xff21ae21, ((TextView) row(third, 0).findViewById(RADIOS[q.getCorrectAnswer() - 1])).getCurrentTextColor());

        // Two right answers are saved because the exam had no score before.
        Intent result = submit(lesson);
        assertEquals(ResultActivityP4.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        // The saved score of 2 comes back on the menu as 13% (2 / 15 = 13.3).
        assertEquals(2, ((ExamItem) dao.loadStCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        // The menu reloads its rows with the new score.
        shadowOf(menu).receiveResult(lesson.getIntent(), Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        idle(100);
        ListView rows = menu.findViewById(R.id.lvData);
        assertEquals("13%", arcText(rows.getChildAt(0), R.id.arcProgress1));
    }

    @Test
    public void aLowerScoreIsNotSaved() throws Exception {
        // The existing 5 beats the 2 that submit gets, so the score stays and the lesson returns
        // RESULT_CANCELED.
        score(1, 5);
        Lesson4Activity lesson = openLesson();
        submit(lesson);
        assertEquals(5, ((ExamItem) dao.loadStCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());
    }

    @Test
    public void aDownloadedTalkPlaysFromItsFileAndTheNextStreams() throws Exception {
        // The file for the first talk exists before the lesson opens, so that talk plays from the
        // local path.
        File clip = downloadedFile("part4/p451.mp3");
        Lesson4Activity lesson = openLesson();
        assertTrue(onClip(lesson.mediaPlayer, clip.getPath()));
        page(lesson, 1);
        // Only the first talk is on disk, so the second still streams from the server.
        TestSupport.waitUntil(() -> onClip(lesson.mediaPlayer, server.baseUrl() + "toeic/p4/p452.mp3"));
    }

    @Test
    public void lessonShowsTheScriptDownloadsTheTalksAndAsksBeforeLeaving() throws Exception {
        Lesson4Activity lesson = openLesson();
        Toolbar bar = lesson.findViewById(R.id.app);
        page(lesson, 2);
        // The script shown is the one of the current page: page 2 shows scripts.get(2), under the
        // exam title.
        lesson.onOptionsItemSelected(bar.getMenu().findItem(R.id.ShowScipt));
        ShowScriptActivity script = Robolectric.buildActivity(ShowScriptActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        assertEquals("Exam 1", script.getSupportActionBar().getTitle().toString());
        assertEquals(lesson.scripts.get(2).getScript(), ((TextView) script.findViewById(R.id.txtScript)).getText().toString());

        lesson.onOptionsItemSelected(bar.getMenu().findItem(R.id.DownLoad));
        // The tap on txtClose goes ahead with the download that the menu item asked for.
        lesson.findViewById(R.id.txtClose).performClick();
        idle(1000);
        DownloadManager downloads = (DownloadManager) lesson.getSystemService(Context.DOWNLOAD_SERVICE);
        // Five requests are queued, one for each talk, starting with part4/p451.mp3.
        assertEquals(5, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath().endsWith("/part4/p451.mp3"));
        // The download item hides once the requests are queued.
        assertFalse(bar.getMenu().findItem(R.id.DownLoad).isVisible());

        // Back opens a dialog instead of finishing; only its txtClose finishes the lesson.
        lesson.onBackPressed();
        assertFalse(lesson.isFinishing());
        lesson.findViewById(R.id.txtClose).performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void resultCountsTheAnswersAndOpensTheReviewOfATalk() throws Exception {
        ResultActivityP4 result = Robolectric.buildActivity(ResultActivityP4.class, submit(openLesson())).setup().get();
        // 2 of 15, from the answers that submit picked.
        assertEquals("Correct: 2/15", result.getSupportActionBar().getTitle().toString());
        ListView list = result.questionList;
        assertEquals(15, list.getAdapter().getCount());
        int green = 0xff21ae21, red = 0xffff3612;
        assertEquals(green, ((TextView) list.getChildAt(0).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(red, ((TextView) list.getChildAt(1).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        // Question 2 was answered wrong, so both its number and its chosen option are red.
        int chosen = result.questions.get(1).getSelectedAnswer();
        assertEquals(red, ((TextView) list.getChildAt(1).findViewById(new int[] {R.id.A, R.id.B, R.id.C, R.id.D}[chosen - 1])).getCurrentTextColor());
        // Question 3 was left empty and is marked red as well, like a wrong answer.
        assertEquals(red, ((TextView) list.getChildAt(2).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());

        // getView builds row 4 even when it is off screen; that row belongs to the second talk, so
        // the review gets scripts.get(1) and questions with ids 4 and 6.
        list.getAdapter().getView(4, null, list).findViewById(R.id.btnPlayMedia).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailQuestionP4.class.getName(), review.getComponent().getClassName());
        assertEquals(result.scripts.get(1).getScript(), ((ScriptItem) review.getSerializableExtra("script")).getScript());
        assertEquals(4, ((QuestionItem) review.getSerializableExtra("questionP30")).getId());
        assertEquals(6, ((QuestionItem) review.getSerializableExtra("questionP32")).getId());
    }

    @Test
    public void reviewPlaysTheTalkWithAnswersShownAndItsScript() throws Exception {
        ResultActivityP4 result = Robolectric.buildActivity(ResultActivityP4.class, submit(openLesson())).setup().get();
        // Row 0 belongs to the first talk, so the review plays p451.
        result.questionList.getAdapter().getView(0, null, result.questionList).findViewById(R.id.btnPlayMedia).performClick();
        DetailQuestionP4 review = Robolectric.buildActivity(DetailQuestionP4.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // Waits until the review is on the first talk and isStopped is false, so the play taps
        // below start from a playing state.
        TestSupport.waitUntil(() -> onClip(review.mediaPlayer, server.baseUrl() + "toeic/p4/p451.mp3") && !review.isStopped);
        QuestionFragmentP4 questions = review.questionFragment;
        QuestionItem wrong = questions.getQuestions().get(1);
        // Question 2 was answered wrong, so its chosen option is red and its correct option green.
        TextView chosen = row(questions, 1).findViewById(RADIOS[wrong.getSelectedAnswer() - 1]);
        assertEquals(0xffff3612, chosen.getCurrentTextColor());
        assertEquals(0xff21ae21, ((TextView) row(questions, 1).findViewById(RADIOS[wrong.getCorrectAnswer() - 1])).getCurrentTextColor());

        review.playButton.performClick();
        assertFalse(review.mediaPlayer.isPlaying());
        review.playButton.performClick();
        assertTrue(review.mediaPlayer.isPlaying());
        // Half of the 20000 ms clip is 10000 ms; the check accepts anything from 9000 ms.
        drag(review.seekBar, 0.5f);
        assertTrue(review.mediaPlayer.getCurrentPosition() >= 9000);
        idle(1000);
        assertEquals("00:20", review.totalTimeText.getText().toString());
        assertNotEquals("00:00", review.timerText.getText().toString());

        Toolbar bar = review.findViewById(R.id.app_bar);
        review.onOptionsItemSelected(bar.getMenu().findItem(R.id.ShowScipt));
        ShowScriptActivity script = Robolectric.buildActivity(ShowScriptActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        // Here the script screen is titled with the part name rather than the exam title used from
        // the lesson.
        assertEquals(review.getString(R.string.part4_name), script.getSupportActionBar().getTitle().toString());
        assertEquals(review.script.getScript(), ((TextView) script.findViewById(R.id.txtScript)).getText().toString());
    }

    @Test
    public void turningThePageWhileTheTalkLoadsPlaysTheNextTalk() throws Exception {
        openMenu();
        // MediaInfo(20000, 5000) gives a 20 s clip with a 5 s preparation delay, so the page turn
        // lands while the clip is still loading.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 5000));
        Lesson4Activity lesson = TestSupport.startFirstExam(menu, Lesson4Activity.class);
        TestSupport.turnPageWhileTheClipLoads(lesson.mediaPlayer, lesson.nextButton, server.baseUrl() + "toeic/p4/p452.mp3");
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void reviewRowsShowOnlyTheirOwnAnswerAndClosingWhileTheTalkLoadsLetsThePlayerGo() throws Exception {
        ResultActivityP4 result = Robolectric.buildActivity(ResultActivityP4.class, submit(openLesson())).setup().get();
        // Row 3 belongs to the second talk.
        result.questionList.getAdapter().getView(3, null, result.questionList).findViewById(R.id.btnPlayMedia).performClick();
        // Set before the review is built, so its clip is still preparing when the screen closes
        // below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 5000));
        ActivityController<DetailQuestionP4> screen = Robolectric.buildActivity(DetailQuestionP4.class,
                shadowOf(result).getNextStartedActivity()).setup();
        // The first question (answered right) scrolls away, and its row comes back for the third (unanswered).
        QuestionFragmentP4 questions = screen.get().questionFragment;
        TestSupport.assertReusedRowShowsOnlyItsOwnAnswer(questions.listView, RADIOS, questions.getQuestions().get(2).getCorrectAnswer());

        // As on a device, a call that the player's state forbids throws.
        MediaPlayer player = screen.get().mediaPlayer;
        // ASSERT makes a call that the player's state forbids throw, as it would on a device.
        shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // The screen closes within the 5 s delay, so the player is still preparing.
        screen.pause().stop().destroy();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
