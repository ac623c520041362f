/*
 * Robolectric tests that run Part 3 as a user would, from the main screen's menu through a lesson,
 * its result screen and the review of one conversation. Each test gets a fresh database and a
 * local media server whose clips last 30 s. The lesson shows 00:30 as the total time, and a seek
 * to half way lands at 15000 ms or later. openMenu stores the menu activity in a field, and
 * openLesson, the quick-choice picker and the score reload all rely on it. submit answers a fixed
 * pattern and returns the intent the lesson starts. Most result and review tests build
 * ResultActivityP3 from that intent and then the review it launches.
 */
package en.kepham.english.toeic.part3;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.downloadedFile;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.onClip;
import static en.kepham.english.toeic.TestSupport.pickAnswer;
import static en.kepham.english.toeic.TestSupport.text;
import static en.kepham.english.toeic.TestSupport.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Part 3 as a user runs it: the main screen's Part 3 entry, the exam menu, a lesson with its
 * conversations, the result and the review of one conversation (also as the real test opens it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part3Test {
    /**
     * Both arrays are indexed by a 1-based answer minus one, so answer 3 maps to rdC in lesson and
     * review rows and to C in result rows.
     */
    static final int[] RADIOS = {R.id.rdA, R.id.rdB, R.id.rdC, R.id.rdD}, RESULT_OPTIONS = {R.id.A, R.id.B, R.id.C, R.id.D};
    /**
     * ARGB text colours the screens give to a right option (GREEN) and a wrong choice or wrongly
     * answered number (RED).
     */
    static final int GREEN = 0xff21ae21, RED = 0xffff3612;
    MediaServer server;
    /**
     * Replaced in setUp, so a score saved by one test never shows up in another.
     */
    ToeicDao dao;
    /**
     * Null until openMenu runs; openLesson, the picker and receiveResult all need it set first.
     */
    SelectPracticeActivity menu;

    @Before
    public void setUp() throws Exception {
        dao = TestSupport.freshDatabase();
        // The 30000 ms length is what makes the "00:30" total time and the at-least-15000 ms
        // position after a half-way seek hold.
        server = TestSupport.startMediaServer(30000);
    }

    @After
    public void tearDown() {
        // Stops the server this test started in setUp.
        server.stop();
    }

    void score(int exam, int score) {
        // Saves a score for an exam as if it had been played; the name is left empty because only
        // the id and score are used.
        dao.updateCvScore(new ExamItem(exam, "", score));
    }

    String clip(int script) {
        // The URL a lesson streams for a conversation number when no local file exists, compared
        // against the player's source by onClip.
        return server.baseUrl() + "toeic/p3/" + script + ".mp3";
    }

    /** Main screen, its Part 3 row, then the menu that row's intent opens, with its rows loaded. */
    ListView openMenu() throws Exception {
        menu = TestSupport.openPartMenuFromMainScreen(4);
        return menu.findViewById(R.id.lvData);
    }

    /**
     * Fails unless the intent targets the lesson screen, then reads the exam id carried in the
     * "ItemMenu" extra.
     */
    static int examOf(Intent intent) {
        assertEquals(Lesson3Activity.class.getName(), intent.getComponent().getClassName());
        return ((ExamItem) intent.getSerializableExtra("ItemMenu")).getExamId();
    }

    Lesson3Activity openLesson() throws Exception {
        openMenu();
        Lesson3Activity lesson = TestSupport.startFirstExam(menu, Lesson3Activity.class);
        // Waits until the first clip is actually playing so later checks on the player and timer
        // do not race the load.
        TestSupport.waitUntil(() -> lesson.mediaPlayer.isPlaying() && !lesson.isIdle);
        return lesson;
    }

    static QuestionFragment page(Lesson3Activity lesson, int page) {
        // Reaches the page by clicking next or back, idling 1 s per step, so the fragment at that
        // index exists and its clip has started loading.
        TestSupport.turnToPage(lesson.viewPager, lesson.nextButton, lesson.backButton, page, () -> idle(1000));
        return (QuestionFragment) lesson.fragments.get(page);
    }

    static TextView option(QuestionFragment page, int row, int answer) {
        // Works only on rows currently laid out in the list, since getChildAt returns visible
        // children.
        return page.listView.getChildAt(row).findViewById(RADIOS[answer - 1]);
    }

    /** Picks the right answer of a row, or the one after it, which is wrong. */
    static void answer(QuestionFragment page, int row, boolean right) {
        // Whether a right or a wrong choice is picked depends on the row's correct answer.
        pickAnswer(page.listView.getChildAt(row), RADIOS, page.getQuestions().get(row).getCorrectAnswer(), right);
    }

    /** Page 1: right, wrong, empty; page 2: right first; then Submit on the last page. */
    Intent submit(Lesson3Activity lesson) {
        QuestionFragment first = page(lesson, 0);
        answer(first, 0, true);
        answer(first, 1, false);
        answer(page(lesson, 1), 0, true);
        // Index 4 is the fifth and last of the lesson's pages; earlier pages have no submit
        // button, as the lesson test checks for page 0. The pattern gives 2 right answers out of
        // 15, which the result title and the 13% arc show.
        page(lesson, 4).btnSubmit.performClick();
        return shadowOf(lesson).getNextStartedActivity();
    }

    static String scriptShown(Activity from, String title) {
        // Builds the script screen from the intent the given activity just started, so it must be
        // called straight after the script menu item is chosen.
        ShowScriptActivity script = TestSupport.buildStartedActivity(from, ShowScriptActivity.class);
        assertEquals(title, script.getSupportActionBar().getTitle().toString());
        return ((TextView) script.findViewById(R.id.txtScript)).getText().toString();
    }

    @Test
    public void menuListsTwentyExamsWithScoresAndOpensTheTappedOne() throws Exception {
        // Exam 1 scores 9, so its arc shows 9 of 15, that is 60%.
        score(1, 9);
        ListView rows = openMenu();
        // Twelve rows hold the twenty exams. Row 0 holds exam 1 alone, with its second slot gone,
        // and row 1 pairs exams 2 and 3.
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals("Exam 1", text(rows.getChildAt(0), R.id.txtTitle1));
        assertEquals("60%", arcText(rows.getChildAt(0), R.id.arcProgress1));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.rlTwo).getVisibility());
        View pair = rows.getChildAt(1);
        assertEquals("Exam 3", text(pair, R.id.txtTitle2));
        assertEquals("0%", arcText(pair, R.id.arcProgress2));

        pair.findViewById(R.id.rlOne).performClick();
        // The first slot of row 1 is exam 2, and the index remembered for the picker is its
        // zero-based position, 1.
        assertEquals(2, examOf(shadowOf(menu).getNextStartedActivity()));
        assertEquals(1, AppConstants.getInstance().getInt(AppConstants.lessonIndexKey3));

        // The quick-choice picker marks that exam and opens the one picked.
        GridView grid = TestSupport.openQuickChoice(menu);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(20, grid.getCount());
        // Cell 1 is exam 2, the exam just opened, so it carries the selected background.
        assertEquals(R.drawable.selected, TestSupport.cellBackground(grid, 1));
        grid.performItemClick(null, 0, 0);
        assertEquals(1, examOf(shadowOf(menu).getNextStartedActivity()));
        // Picking a cell also dismisses the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void lockedExamsShowASheetAndExamsFromSixNeedThePurchase() throws Exception {
        // Exams 1 to 5 score 8 and exam 6 scores 7. Exams 1 to 6 are then open, exam 6 sits in the
        // first slot of row 3 and exam 7 in the first slot of row 4.
        for (int exam = 1; exam <= 5; exam++) {
            score(exam, 8);
        }
        score(6, 7);
        ListView rows = openMenu();
        // Exam 7 stays locked (7 of 15 does not pass): a sheet that closes itself after 3 s.
        rows.getChildAt(4).findViewById(R.id.rlOne).performClick();
        assertEquals("Exam 7", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        // After 2 s the sheet still shows; after 4 s in total its close button is gone.
        idle(2000);
        assertEquals("Exam 7", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        idle(2000);
        assertNull(menu.findViewById(R.id.imgClose));

        // Exam 6 is open but needs the purchase, from its tile and from its row.
        rows.getChildAt(3).findViewById(R.id.rlOne).performClick();
        assertEquals(menu.getString(R.string.upgrade_title), text(menu.getWindow().getDecorView(), R.id.txtTitle));
        rows.performItemClick(rows.getChildAt(3), 3, 0);
        // A row click on exam 6's row starts no activity, only the purchase path.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // A row opens its own first exam; rows past the tenth only tell of an update.
        rows.performItemClick(rows.getChildAt(2), 2, 0);
        // Row 2 starts with exam 4, and the row click opens that exam.
        assertEquals(4, examOf(shadowOf(menu).getNextStartedActivity()));
        rows.performItemClick(null, 10, 0);
        assertEquals(menu.getString(R.string.lesson_update) + " ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonPlaysEachConversationAndSavesABetterScore() throws Exception {
        Lesson3Activity lesson = openLesson();
        assertEquals("Exam 1", lesson.getSupportActionBar().getTitle().toString());
        // One page for each of the five conversations of the exam.
        assertEquals(5, lesson.fragments.size());
        assertTrue(onClip(lesson.mediaPlayer, clip(1)));
        // Gives the player time to report its duration and advance the timer.
        idle(3000);
        assertEquals("00:30", lesson.totalTimeText.getText().toString());
        assertNotEquals("00:00", lesson.timerText.getText().toString());
        lesson.playButton.performClick();
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.playButton.performClick();
        assertTrue(onClip(lesson.mediaPlayer, clip(1)));
        // Touching the middle of the 30 s bar seeks to 15000 ms or later.
        touchAt(lesson.seekBar, 0.5f);
        assertTrue(lesson.mediaPlayer.getCurrentPosition() >= 15000);

        // Show answer marks the page's right option green and a wrong choice red.
        QuestionFragment first = page(lesson, 0);
        answer(first, 1, false);
        // Only the second row was answered, wrongly, so it carries both a green and a red option.
        first.showAnswerButton.performClick();
        idle(100);
        QuestionItem wrong = first.getQuestions().get(1);
        assertEquals(GREEN, option(first, 1, wrong.getCorrectAnswer()).getCurrentTextColor());
        assertEquals(RED, option(first, 1, wrong.getSelectedAnswer()).getCurrentTextColor());
        assertNull(first.btnSubmit);

        // The next page plays its own conversation under its own numbers, with a way back.
        page(lesson, 1);
        assertEquals(View.VISIBLE, lesson.backButton.getVisibility());
        // These are the numbers of the second conversation's first and last questions, the ids 4
        // and 6 that the result test finds for it.
        assertEquals("4", lesson.prevNumberText.getText().toString());
        assertEquals("6", lesson.nextNumberText.getText().toString());
        // Turning the page switches the player to the second conversation's clip.
        TestSupport.waitUntil(() -> onClip(lesson.mediaPlayer, clip(2)));

        Intent result = submit(lesson);
        assertEquals(ResultActivityP3.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        assertEquals(View.GONE, lesson.nextButton.getVisibility());
        // The exam had no saved score, so the 2 from submit is saved and the lesson reports
        // RESULT_OK.
        assertEquals(2, ((ExamItem) dao.loadCvCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        // The menu reloads its rows with the new score.
        shadowOf(menu).receiveResult(lesson.getIntent(), Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        idle(100);
        ListView rows = menu.findViewById(R.id.lvData);
        // The reloaded row shows 2 of 15, rounded down to 13%.
        assertEquals("13%", arcText(rows.getChildAt(0), R.id.arcProgress1));
    }

    @Test
    public void aLowerScoreIsNotSaved() throws Exception {
        // A saved 5 beats the 2 that submit produces, so nothing is written and the lesson reports
        // RESULT_CANCELED.
        score(1, 5);
        Lesson3Activity lesson = openLesson();
        submit(lesson);
        assertEquals(5, ((ExamItem) dao.loadCvCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());
    }

    @Test
    public void lessonPlaysADownloadedClipShowsScriptsDownloadsTheRestAndAsksBeforeLeaving() throws Exception {
        // With a file for conversation 1 on disk, the lesson plays that path instead of streaming.
        File first = downloadedFile("part3/1.mp3");
        Lesson3Activity lesson = openLesson();
        assertTrue(onClip(lesson.mediaPlayer, first.getPath()));
        page(lesson, 2);
        // Conversation 3 has no local file, so it falls back to the server URL.
        TestSupport.waitUntil(() -> onClip(lesson.mediaPlayer, clip(3)));

        Toolbar bar = lesson.findViewById(R.id.app);
        lesson.onOptionsItemSelected(bar.getMenu().findItem(R.id.ShowScipt));
        // The script screen shows the current page's script with each line break doubled.
        assertEquals(lesson.scripts.get(2).getScript().replace("\n", "\n\n"), scriptShown(lesson, "Exam 1"));

        lesson.onOptionsItemSelected(bar.getMenu().findItem(R.id.DownLoad));
        lesson.findViewById(R.id.txtClose).performClick();
        DownloadManager downloads = (DownloadManager) lesson.getSystemService(Context.DOWNLOAD_SERVICE);
        // With five conversations and 1.mp3 already on disk, four requests are queued, the first
        // for 2.mp3.
        assertEquals(4, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath().endsWith("/part3/2.mp3"));
        // Once the downloads are queued, the menu hides the download item.
        assertFalse(bar.getMenu().findItem(R.id.DownLoad).isVisible());
        idle(1000);

        lesson.onBackPressed();
        // Declining the leave prompt keeps the lesson running.
        lesson.findViewById(R.id.txtDisAgree).performClick();
        idle(1000);
        assertFalse(lesson.isFinishing());
        lesson.onBackPressed();
        // Confirming the leave prompt finishes the lesson.
        lesson.findViewById(R.id.txtClose).performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void resultCountsTheAnswersAndOpensTheReviewOfAConversation() throws Exception {
        ResultActivityP3 result = Robolectric.buildActivity(ResultActivityP3.class, submit(openLesson())).setup().get();
        // The submit pattern gives 2 right of 15 questions, one row per question.
        assertEquals("Correct: 2/15", result.getSupportActionBar().getTitle().toString());
        ListView list = result.listView;
        assertEquals(15, list.getAdapter().getCount());
        View wrong = list.getChildAt(1);
        QuestionItem question = result.questions.get(1);
        assertEquals(GREEN, ((TextView) list.getChildAt(0).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(RED, ((TextView) wrong.findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(RED, ((TextView) wrong.findViewById(RESULT_OPTIONS[question.getSelectedAnswer() - 1])).getCurrentTextColor());
        assertEquals(GREEN, ((TextView) wrong.findViewById(RESULT_OPTIONS[question.getCorrectAnswer() - 1])).getCurrentTextColor());
        // The unanswered third row counts as wrong and is red like the wrongly answered one.
        assertEquals(RED, ((TextView) list.getChildAt(2).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());

        // Row 4 belongs to the second conversation (rows 3 to 5), so the review carries that
        // script and its first and third questions, ids 4 and 6.
        list.getAdapter().getView(4, null, list).findViewById(R.id.btnPlayMedia).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailQuestionP3.class.getName(), review.getComponent().getClassName());
        assertEquals(result.scripts.get(1).getScript(), ((LessonScript) review.getSerializableExtra("script")).getScript());
        assertEquals(4, ((QuestionItem) review.getSerializableExtra("questionP30")).getId());
        assertEquals(6, ((QuestionItem) review.getSerializableExtra("questionP32")).getId());
    }

    @Test
    public void reviewPlaysTheConversationWithAnswersShownAndItsScript() throws Exception {
        ResultActivityP3 result = Robolectric.buildActivity(ResultActivityP3.class, submit(openLesson())).setup().get();
        result.listView.getAdapter().getView(1, null, result.listView).findViewById(R.id.btnPlayMedia).performClick();
        DetailQuestionP3 review = Robolectric.buildActivity(DetailQuestionP3.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // Waits for the first conversation's clip to be playing and the review to leave its
        // stopped state before checking controls.
        TestSupport.waitUntil(() -> onClip(review.mediaPlayer, clip(1)) && !review.isStopped);
        QuestionFragment questions = review.questionFragment;
        QuestionItem wrong = questions.getQuestions().get(1);
        // The review shows the saved choices with the same colours as the lesson's show-answer.
        assertEquals(RED, option(questions, 1, wrong.getSelectedAnswer()).getCurrentTextColor());
        assertEquals(GREEN, option(questions, 1, wrong.getCorrectAnswer()).getCurrentTextColor());

        review.playButton.performClick();
        assertFalse(review.mediaPlayer.isPlaying());
        review.playButton.performClick();
        assertTrue(onClip(review.mediaPlayer, clip(1)));
        touchAt(review.seekBar, 0.5f);
        assertTrue(review.mediaPlayer.getCurrentPosition() >= 15000);
        idle(1000);
        assertEquals("00:30", review.totalTimeText.getText().toString());
        assertNotEquals("00:00", review.timerText.getText().toString());

        Toolbar bar = review.findViewById(R.id.app_bar);
        review.onOptionsItemSelected(bar.getMenu().findItem(R.id.ShowScipt));
        // The script screen opened from a review is titled with the part's name rather than an
        // exam name.
        assertEquals(review.script.getScript().replace("\n", "\n\n"), scriptShown(review, review.getString(R.string.part3_name)));
    }

    @Test
    public void reviewPlaysADownloadedClipAndTheRealTestsQuestionAudio() throws Exception {
        File second = downloadedFile("part3/2.mp3");
        ResultActivityP3 result = Robolectric.buildActivity(ResultActivityP3.class, submit(openLesson())).setup().get();
        // Row 3 opens the second conversation, whose file was placed on disk, so the review plays
        // the local path.
        result.listView.getAdapter().getView(3, null, result.listView).findViewById(R.id.btnPlayMedia).performClick();
        DetailQuestionP3 review = Robolectric.buildActivity(DetailQuestionP3.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil(() -> onClip(review.mediaPlayer, second.getPath()));

        // The real test's result opens one question with its script and plays that question's audio.
        QuestionItem question = dao.loadE3Questions(1).get(0);
        LessonScript script = null;
        for (LessonScript each : dao.loadE3Sentences(1)) {
            if (each.getId() == question.getScriptId()) {
                script = each;
            }
        }
        Intent intent = new Intent(result, DetailQuestionP3.class).putExtra("isRealTest", 1)
                .putExtra("questionP3", question).putExtra("script", script);
        DetailQuestionP3 real = Robolectric.buildActivity(DetailQuestionP3.class, intent).setup().get();
        // In this mode the player uses the question's own audio path, not a conversation clip.
        TestSupport.waitUntil(() -> onClip(real.mediaPlayer, question.getAudioPath()));
        assertEquals(real.getString(R.string.question) + " " + question.getNumber(),
                text(real.questionFragment.listView.getChildAt(0), R.id.txtID));
    }

    @Test
    public void turningThePageWhileTheClipLoadsPlaysTheNextAndClosingLetsThePlayerGo() throws Exception {
        openMenu();
        // Every clip lasts 30 s and takes 5 s to prepare, which leaves time to turn the page while
        // the first is still loading.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 5000));
        TestSupport.menuCell(menu, 0, R.id.rlOne).performClick();
        ActivityController<Lesson3Activity> screen = Robolectric.buildActivity(Lesson3Activity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        Lesson3Activity lesson = screen.get();
        MediaPlayer player = lesson.mediaPlayer;
        TestSupport.turnPageWhileTheClipLoads(player, lesson.nextButton, clip(2));
        // Running the lifecycle to destroy must release the player, leaving it in END.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aReviewWhoseClipCannotBeOpenedShowsThePlayButtonAgainAndLetsThePlayerGo() throws Exception {
        ResultActivityP3 result = Robolectric.buildActivity(ResultActivityP3.class, submit(openLesson())).setup().get();
        result.listView.getAdapter().getView(1, null, result.listView).findViewById(R.id.btnPlayMedia).performClick();
        // Makes opening the first conversation's clip throw before the review is built.
        ShadowMediaPlayer.addException(DataSource.toDataSource(clip(1)), new IOException("unreadable"));
        ActivityController<DetailQuestionP3> screen = Robolectric.buildActivity(DetailQuestionP3.class,
                shadowOf(result).getNextStartedActivity()).setup();
        DetailQuestionP3 review = screen.get();
        // After the failed open, the loading spinner is hidden and the play button is offered
        // again.
        assertEquals(View.VISIBLE, review.playButton.getVisibility());
        assertEquals(View.GONE, review.loadingProgress.getVisibility());
        MediaPlayer player = review.mediaPlayer;
        // As on a device, a call that the player's state forbids throws.
        shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // Any call that the player's state forbids would now fail, so reaching END shows that
        // teardown only makes valid calls.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void reviewRowsScrolledIntoViewShowOnlyTheirOwnAnswer() throws Exception {
        // The shorter 480dp screen makes the question list scroll, so rows get reused.
        ResultActivityP3 result = Robolectric.buildActivity(ResultActivityP3.class, submit(openLesson())).setup().get();
        result.listView.getAdapter().getView(1, null, result.listView).findViewById(R.id.btnPlayMedia).performClick();
        QuestionFragment questions = TestSupport.buildStartedActivity(result, DetailQuestionP3.class).questionFragment;
        // The first question (answered right) scrolls away, and its row comes back for the third (unanswered).
        TestSupport.assertReusedRowShowsOnlyItsOwnAnswer(questions.listView, RADIOS, questions.getQuestions().get(2).getCorrectAnswer());
    }
}
