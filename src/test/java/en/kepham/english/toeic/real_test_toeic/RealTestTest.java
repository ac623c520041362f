/*
 * Runs the full test the way a user does, with Robolectric: the list from the drawer, test 1 from
 * the shipped data, its clips served by a loopback MediaServer, the listening part playing by
 * itself, calls and headset events, submitting by the button or at time-up, the scored result and
 * the review each grid cell opens. setUp resets singletons, prepares the database and starts the
 * server before each test, and tearDown stops the server. openList must run before startTestOne,
 * because startTestOne taps the list's first row. The helpers page, answer, playing and
 * questionsOn read the activity's page ranges (part1End, part5Start and the like) to pick the
 * right fragment type and option ids.
 */
package en.kepham.english.toeic.real_test_toeic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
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
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.MainActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.part1.DeltailQuestion;
import en.kepham.english.toeic.part2.DetailQuestionP2;
import en.kepham.english.toeic.part2.QuestionP2Fragment;
import en.kepham.english.toeic.part3.DetailQuestionP3;
import en.kepham.english.toeic.part4.QuestionFragmentP4;
import en.kepham.english.toeic.part5.DetailQuestionP5Activity;
import en.kepham.english.toeic.part7.DetailQuesionP7Activity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The real test as a user runs it: the list from the drawer's Real test entry, test 1 of the
 * shipped data with its audio served on loopback, the submit (by the button or at time-up), the
 * scored result and its review cells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RealTestTest {

    Application app;
    MediaServer server;
    ToeicDao dao;
    MainActivity main;
    RealTestFragment list;

    @Before
    public void setUp() throws Exception {
        // Clears what singletons hold, so a license flag or other state set by an earlier test
        // does not carry over.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // The database has to be prepared before the DAO reads it and before any screen loads its
        // rows.
        new BaseDao(app).prepareDatabase();
        dao = new ToeicDao(app);
        // Served clips last 1 s, which the playing helper counts on when it lets a clip end.
        server = TestSupport.startMediaServer(1000);
        // The test's call-state handling is driven through TelephonyManager below, which needs
        // this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // The list as the drawer's Real test entry shows it, once its rows are loaded.
    void openList() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView items = main.findViewById(R.id.fragment_navigation_drawer).findViewById(R.id.lvData);
        // Drawer item 1 is the Real test entry, and the list loads its rows later, so the method
        // waits until the adapter has its 3 rows.
        items.performItemClick(items, 1, 0);
        TestSupport.settle(main);
        list = (RealTestFragment) main.getSupportFragmentManager().findFragmentById(R.id.Content);
        TestSupport.waitUntil(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 3);
        // Drops intents started while opening, so that getNextStartedActivity returns only what a
        // later tap started.
        shadowOf(main).clearNextStartedActivities();
    }

    View row(int position) {
        // Builds a fresh row with no view to reuse, drawn from the adapter's current items.
        return list.adapter.getView(position, null, list.listView);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward, which runs every delayed task due by then, such
        // as countdown ticks, clip ends and dialog timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Taps test 1 in the list and starts the test from the intent the list sent.
    ActivityController<RealToeicTestActivity> startTestOne() throws Exception {
        row(0).findViewById(R.id.rlOne).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup runs create, start and resume, so the first clip begins loading at once.
        return Robolectric.buildActivity(RealToeicTestActivity.class, intent).setup();
    }

    // Goes to the page with the next arrow, as a user does, and returns its view.
    static View page(RealToeicTestActivity test, int page) {
        // Moves only forward; a page already passed stays behind. Idling afterwards lets the
        // page's fragment create its view.
        while (test.viewPager.getCurrentItem() < page) {
            test.nextImage.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return test.pages.get(page).getView();
    }

    // Taps the right (or a wrong) choice of the n-th question on a page; 1 when it counts as right.
    static int answer(RealToeicTestActivity test, int p, int n, boolean right) {
        View view = page(test, p);
        Fragment f = test.pages.get(p);
        // Pages before part2End are Parts 1 and 2, whose fragments take a tap on a grid cell
        // instead of a radio button.
        if (p < test.part2End) {
            boolean part1 = p < test.part1End;
            int correct = part1 ? ((en.kepham.english.toeic.part1.QuestionFragment) f).getQuestion().getCorrectAnswer()
                    : ((QuestionP2Fragment) f).getQuestion().getCorrectAnswer();
            // The wrong choice cycles among 1 to 3: correct % 3 + 1 turns 3 into 1 and 1 into 2.
            int choice = right ? correct : correct % 3 + 1;
            ((GridView) view.findViewById(part1 ? R.id.grvChoise : R.id.lvChoise)).performItemClick(null, choice - 1, 0);
            int user = part1 ? ((en.kepham.english.toeic.part1.QuestionFragment) f).getQuestion().getUserAnswer()
                    : ((QuestionP2Fragment) f).getQuestion().getUserAnswer();
            // Counts the answer as right only if the fragment stored it as equal to the correct
            // one.
            return user == correct ? 1 : 0;
        }
        QuestionItem q;
        View row = view;
        int[] options = {R.id.rdoA, R.id.rdoB, R.id.rdoC, R.id.rdoD};
        // Part 5 and Part 6 pages each hold one question, whose options lie directly in the page
        // view.
        if (p >= test.part5Start && p < test.part5End) {
            q = ((en.kepham.english.toeic.part5.QuestionFragment) f).getQuestion();
        } else if (p >= test.part6Start && p < test.part6End) {
            q = ((en.kepham.english.toeic.part6.QuestionFragment) f).getQuestion();
        } else {
            options = new int[] {R.id.rdA, R.id.rdB, R.id.rdC, R.id.rdD};
            ListView rows = view.findViewById(R.id.lvQuestion);
            // Parts 3, 4 and 7 list their questions in rows mixed with rows that have no options.
            // k counts only rows that have the rdA option and starts at -1, so the loop stops on
            // the n-th question row. For n = 1, the second question row ends the loop.
            for (int i = 0, k = -1; k < n; i++) {
                row = rows.getAdapter().getView(i, null, rows);
                k += row.findViewById(R.id.rdA) != null ? 1 : 0;
            }
            q = questionsOn(test, p).get(n);
        }
        // A wrong pick takes the next option, correct % 4 + 1, so 4 wraps to 1.
        row.findViewById(options[(right ? q.getCorrectAnswer() : q.getCorrectAnswer() % 4 + 1) - 1]).performClick();
        return q.getUserAnswer() == q.getCorrectAnswer() ? 1 : 0;
    }

    // Lets the current 1 s clip end if the one of that index comes next, then waits until it plays
    // (the player starts on a worker thread, then tells the screen).
    static void playing(RealToeicTestActivity test, int index) throws Exception {
        if (test.currentIndex < index) idle(1000);
        // Polls until the index has moved, the player reports playing and the screen has left its
        // idle state.
        TestSupport.waitUntil(() -> test.currentIndex == index && test.mediaPlayer.isPlaying() && !test.isIdle);
    }

    static List<QuestionItem> questionsOn(RealToeicTestActivity test, int p) {
        Fragment f = test.pages.get(p);
        // Callers pass pages of Parts 3, 4 and 7 only; any page before part3End is taken as Part
        // 3.
        return p < test.part3End ? ((en.kepham.english.toeic.part3.QuestionFragment) f).getQuestions()
                : p < test.part4End ? ((QuestionFragmentP4) f).getQuestions()
                : ((en.kepham.english.toeic.part7.QuestionFragment) f).getQuestions();
    }

    @Test
    public void theListShowsTheTestsAndOnlyTestOneOpensWithoutAPurchase() throws Exception {
        openList();
        View first = row(0);
        assertEquals("Exam 1", text(first, R.id.txtTitle1));
        ImageView icon = first.findViewById(R.id.imgTitle1);
        assertEquals(R.drawable.toeic_real1, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle_enable, shadowOf(icon.getBackground()).getCreatedFromResId());
        // The arc's label is read from its bottomText field, since the arc view is checked here
        // through reflection.
        assertEquals("0%", ReflectionHelpers.getField(first.findViewById(R.id.arcProgress1), "bottomText"));
        assertEquals(View.GONE, first.findViewById(R.id.rlTwo).getVisibility());
        // Row 0 holds test 1 alone, and each later row holds two tests, so tests 3 and 5 sit in
        // the second cell of rows 1 and 2.
        assertEquals("Exam 3", text(row(1), R.id.txtTitle2));
        assertEquals("Exam 5", text(row(2), R.id.txtTitle2));
        assertEquals(R.drawable.circle_disable,
                shadowOf(((ImageView) row(1).findViewById(R.id.imgTitle1)).getBackground()).getCreatedFromResId());

        first.findViewById(R.id.rlOne).performClick();
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(RealToeicTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(1, ((ExamItem) test.getSerializableExtra("ItemMenu")).getTestId());

        // Test 2 without a purchase: the upgrade dialog, no test.
        row(1).findViewById(R.id.rlOne).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.upgrade_title), text(main.getWindow().getDecorView(), R.id.txtTitle));

        // With the license flag set, test 3 in row 1's second cell starts the test.
        AppConstants.getInstance().setBoolean(AppConstants.KEY_LICENSED, true);
        row(1).findViewById(R.id.rlTwo).performClick();
        assertEquals(3, ((ExamItem) shadowOf(main).getNextStartedActivity().getSerializableExtra("ItemMenu")).getTestId());
    }

    @Test
    public void theTestShowsItsPartsInOrderPlaysTheListeningByItselfAndAsksBeforeLeaving() throws Exception {
        openList();
        ActivityController<RealToeicTestActivity> controller = startTestOne();
        RealToeicTestActivity test = controller.get();

        // Guide pages and questions of parts 1-7; parts 3-4 one page per script, part 7 per letter.
        List<Fragment> pages = test.pages;
        // The page count is 1 start page, plus 10, 30, 10 and 10 pages for Parts 1 to 4, 40 for
        // Part 5, 12 for Part 6 and 13 letters for Part 7, plus 6 guides: 132.
        assertEquals(132, pages.size());
        assertTrue(pages.get(0) instanceof StartFragment);
        assertEquals(1, ((en.kepham.english.toeic.part1.QuestionFragment) pages.get(1)).getQuestion().getNumber());
        assertTrue(pages.get(11) instanceof GuidePart2Fragment);
        assertEquals(40, ((QuestionP2Fragment) pages.get(41)).getQuestion().getNumber());
        int[] guides = {42, 53, 64, 105, 118};
        for (int guide : guides) {
            assertTrue(pages.get(guide) instanceof GuideFragment);
        }
        assertEquals(101, ((en.kepham.english.toeic.part5.QuestionFragment) pages.get(65)).getQuestion().getNumber());
        assertEquals(152, ((en.kepham.english.toeic.part6.QuestionFragment) pages.get(117)).getQuestion().getNumber());
        // Part 3 and Part 4 scripts are listed one after the other, so page p uses script p - 43
        // before the guide at page 53 and p - 44 after it. The question numbers run from 41 to
        // 100.
        int number = 41;
        List<LessonScript> scripts = dao.loadE3Sentences(1);
        scripts.addAll(dao.loadE4Sentences(1));
        for (int p = 43; p < 64; p++) {
            if (p == 53) continue;
            for (QuestionItem q : questionsOn(test, p)) {
                assertEquals(number++, q.getNumber());
                assertEquals(scripts.get(p < 53 ? p - 43 : p - 44).getId(), q.getScriptId());
            }
        }
        assertEquals(101, number);
        List<LectureItem> letters = dao.loadE7Lectures(1);
        number = 153;
        // Part 7 starts at page 119 with letter 0, and its questions are numbered 153 to 200.
        for (int p = 119; p < 132; p++) {
            for (QuestionItem q : questionsOn(test, p)) {
                assertEquals(number++, q.getNumber());
                assertEquals(letters.get(p - 119).getId(), q.getLetterId());
            }
        }
        assertEquals(201, number);

        // The guide of each part, then its questions, one clip after the other.
        String rl = server.baseUrl() + "toeic/rl/rl1/";
        List<String> clips = new ArrayList<>();
        for (int i = 1, part = 1; i <= 100; i++) {
            if (i == 1 || i == 11 || i == 41 || i == 71) clips.add(rl + "guire" + part++ + ".MP3");
            clips.add(rl + i + ".MP3");
        }
        assertEquals(clips, test.audioPaths);
        for (int i = 0; i < clips.size(); i++) {
            playing(test, i);
            assertEquals(DataSource.toDataSource(clips.get(i)), shadowOf(test.mediaPlayer).getDataSource());
            // Index 5 is question 5's clip, because guide 1 takes index 0.
            if (i == 5) {
                // Play can't pause a real test; a call pauses and the end of the call resumes.
                test.btnPlay.performClick();
                assertEquals(test.getString(R.string.can_not_play_pause), ShadowToast.getTextOfLatestToast());
                assertTrue(test.mediaPlayer.isPlaying());
                TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
                shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
                assertFalse(test.mediaPlayer.isPlaying());
                idle(5000);
                shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
                assertTrue(test.mediaPlayer.isPlaying());
                // A call made from the dialer: the test goes to the background first.
                controller.pause();
                shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
                shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
                controller.resume();
                assertTrue(test.mediaPlayer.isPlaying());
                assertEquals(5, test.currentIndex);
                // Unplugging the headset pauses, plugging it back goes on.
                app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
                idle(100);
                assertFalse(test.mediaPlayer.isPlaying());
                app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
                playing(test, 5);
            }
        }
        // Once the last clip has ended, nothing plays and the index stays at 103, the last one. A
        // pause and resume does not start a clip again.
        idle(3000);
        assertFalse(test.mediaPlayer.isPlaying());
        assertEquals(103, test.currentIndex);
        controller.pause().resume();
        assertFalse(test.mediaPlayer.isPlaying());

        // Back asks first: No stays, Yes leaves.
        test.onBackPressed();
        // The back dialog is titled with the test's name. Disagreeing keeps the test open, while
        // the back-to-main button and then close finish it.
        assertEquals("Test 1", text(test.getWindow().getDecorView(), R.id.txtTitle));
        test.findViewById(R.id.txtDisAgree).performClick();
        assertFalse(test.isFinishing());
        test.backToMain.performClick();
        test.findViewById(R.id.txtClose).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void theListLeftWhileItsRowsLoadEndsQuietly() throws Exception {
        openList();
        // Switches the drawer to entry 0, so that the list is no longer shown. The list's loader
        // and refresh then run by hand, and the test passes if neither of them throws.
        main.onExamSelected(0);
        TestSupport.settle(main);
        MenuLoader loader = new MenuLoader(list);
        loader.run();
        new MenuRefreshRunnable(loader).run();
    }

    @Test
    public void aGuideClipThatCannotBeOpenedPutsThePlayButtonBackInPlaceOfTheSpinner() throws Exception {
        openList();
        // Makes opening the first guide clip throw an IOException, so the screen has to recover
        // from a clip that fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl() + "toeic/rl/rl1/guire1.MP3"),
                new IOException("no such clip"));
        RealToeicTestActivity test = startTestOne().get();
        assertEquals(View.GONE, test.prWaitingPlay.getVisibility());
        assertEquals(View.VISIBLE, test.btnPlay.getVisibility());
    }

    @Test
    public void leavingTheAppWhileTheFirstClipLoadsStillPlaysIt() throws Exception {
        openList();
        // Every source lasts 1 s and takes 5 s to prepare. That puts the pause and resume while
        // the first clip is still loading.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 5000));
        ActivityController<RealToeicTestActivity> controller = startTestOne();
        RealToeicTestActivity test = controller.get();
        // As on a device, a call that the player's state forbids throws.
        shadowOf(test.mediaPlayer).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // With ASSERT behavior, any player call the player's state forbids would fail the test
        // here.
        controller.pause().resume();
        idle(5000);
        playing(test, 0);
    }

    @Test
    public void partFourPagesLabelTheirQuestionsSeventyOneToAHundred() throws Exception {
        openList();
        RealToeicTestActivity test = startTestOne().get();
        // Part 4 has 10 pages of 3 questions each, so its first row is question 71 and the third
        // row of its last page is question 100.
        ListView first = page(test, test.part4Start).findViewById(R.id.lvQuestion);
        assertEquals("Question 71", text(first.getAdapter().getView(0, null, first), R.id.txtID));
        ListView last = page(test, test.part4End - 1).findViewById(R.id.lvQuestion);
        assertEquals("Question 100", text(last.getAdapter().getView(2, null, last), R.id.txtID));
    }

    // Answers in every part (some right, some wrong, most empty); returns the right ones
    // {listening, reading}.
    static int[] answerSome(RealToeicTestActivity test) {
        int listen = 0, read = 0;
        // Listening right answers come from 6 in Part 1, 2 in Part 2, 1 in Part 3 and 2 in Part 4,
        // 11 in all. Reading right answers come from 5 in Part 5, 1 in Part 6 and 2 in Part 7, 8
        // in all.
        for (int i = 0; i < 6; i++) listen += answer(test, test.part1Start + i, 0, true);
        answer(test, test.part1Start + 6, 0, false);
        listen += answer(test, test.part2Start, 0, true);
        answer(test, test.part2Start + 1, 0, false);
        listen += answer(test, test.part2Start + 2, 0, true);
        listen += answer(test, test.part3Start, 0, true);
        answer(test, test.part3Start, 1, false);
        listen += answer(test, test.part4Start, 0, true) + answer(test, test.part4Start, 1, true);
        answer(test, test.part4Start, 2, false);
        for (int i = 0; i < 5; i++) read += answer(test, test.part5Start + i, 0, true);
        answer(test, test.part5Start + 5, 0, false);
        read += answer(test, test.part6Start, 0, true);
        answer(test, test.part6Start + 1, 0, false);
        read += answer(test, test.part7Start, 0, true) + answer(test, test.part7Start, 1, true);
        // This last answer leaves the pager on the final page.
        answer(test, test.part7End - 1, 0, false);
        return new int[] {listen, read};
    }

    @Test
    public void submitByTheButtonScoresSavesTheBestAndTheListShowsIt() throws Exception {
        openList();
        ActivityController<RealToeicTestActivity> controller = startTestOne();
        RealToeicTestActivity test = controller.get();
        int[] right = answerSome(test);
        assertEquals(11, right[0]);
        assertEquals(8, right[1]);
        // Lets 10 min 5 s pass. The next arrow is hidden because the pager sits on the last page.
        idle(605000);
        assertEquals(View.INVISIBLE, test.nextImage.getVisibility());

        // Submit asks first: No goes on with the test, Yes submits.
        test.btnSubmit.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txtNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(test.isFinishing());
        test.btnSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        Intent intent = shadowOf(test).getNextStartedActivity();
        assertEquals(RealTestResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(test.isFinishing());
        // The time left is read before the activity is destroyed; the result screen works out the
        // time used from it.
        String left = intent.getStringExtra("time");
        controller.pause().stop().destroy();
        // Time-up after leaving neither asks nor submits a second time.
        idle(2 * 3600 * 1000);
        // The 2 dialogs are the two submit confirmations. No time-up dialog follows, and no second
        // result starts.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(test).getNextStartedActivity());
        // Nor is the phone's call state still reported to the test that was left.
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Asks the shadow for the listeners registered for call state and expects there to be
        // none.
        assertFalse(((Iterable<?>) ReflectionHelpers.callInstanceMethod(shadowOf(phone), "getListenersForFlags",
                ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE))).iterator().hasNext());

        RealTestResultActivity result = Robolectric.buildActivity(RealTestResultActivity.class, intent).setup().get();
        // 11 listening and 8 reading answers come out as 40 and 5 of 495, for a total of 45.
        assertEquals("11/100", result.listenCountText.getText().toString());
        assertEquals("8/100", result.readCountText.getText().toString());
        assertEquals("40/495", result.listenScoreText.getText().toString());
        assertEquals("5/495", result.readScoreText.getText().toString());
        assertEquals("Score: 45/990", result.totalScoreText.getText().toString());
        assertTrue(left.startsWith("01:49:5"));
        // The time used is 2 h minus the time left. For example, a left of 01:49:55 gives
        // 00:10:05.
        assertEquals(String.format("00:10:%02d", 60 - Integer.parseInt(left.substring(6))), result.timerText.getText().toString());
        // 45 beats the empty score of the fresh database, so it is saved.
        assertEquals(45, ((ExamItem) dao.loadRtCategories().get(0)).getScore());

        // The list, back in front, reads the new best score.
        shadowOf(main).receiveResult(new Intent(main, RealToeicTestActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("4%", ReflectionHelpers.getField(row(0).findViewById(R.id.arcProgress1), "bottomText"));
        assertEquals(45, list.items.get(0).getScore());
    }

    @Test
    public void resultGridMarksEachAnswerAndOpensTheReviewOfItsPart() throws Exception {
        openList();
        RealToeicTestActivity test = startTestOne().get();
        answerSome(test);
        test.btnSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        RealTestResultActivity result = Robolectric.buildActivity(RealTestResultActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        GridView grid = result.resultGrid;
        // The grid has one cell per question, 200 in all, each numbered position + 1. A right
        // answer uses R.color.right, while a wrong or empty one uses R.color.wrong.
        assertEquals(200, grid.getAdapter().getCount());
        int right = app.getColor(R.color.right), wrong = app.getColor(R.color.wrong);
        // Question 1 right, 7 wrong, 8 empty, 200 empty.
        int[][] cells = {{0, right}, {6, wrong}, {7, wrong}, {199, wrong}};
        for (int[] cell : cells) {
            View view = grid.getAdapter().getView(cell[0], null, grid);
            assertEquals(String.valueOf(cell[0] + 1), text(view, R.id.txtID));
            assertEquals(cell[1], ((TextView) view.findViewById(R.id.txtAnswer)).getCurrentTextColor());
        }
        // A cell shows the letter of the correct answer, so a correct answer of 3 shows "C".
        assertEquals(String.valueOf("ABCD".charAt(result.part1Questions.get(0).getCorrectAnswer() - 1)),
                text(grid.getAdapter().getView(0, null, grid), R.id.txtAnswer));

        // Positions 0-9 open Part 1's review and 10-39 Part 2's. Positions 40-99 open
        // DetailQuestionP3 for Parts 3 and 4, 100-151 open DetailQuestionP5Activity for Parts 5
        // and 6, and 152-199 open the Part 7 review.
        Object[][] reviews = {{0, DeltailQuestion.class}, {10, DetailQuestionP2.class}, {40, DetailQuestionP3.class},
                {70, DetailQuestionP3.class}, {100, DetailQuestionP5Activity.class}, {140, DetailQuestionP5Activity.class},
                {152, DetailQuesionP7Activity.class}, {199, DetailQuesionP7Activity.class}};
        for (Object[] review : reviews) {
            int position = (Integer) review[0];
            grid.performItemClick(null, position, 0);
            Intent intent = shadowOf(result).getNextStartedActivity();
            assertEquals(((Class<?>) review[1]).getName(), intent.getComponent().getClassName());
            // Parts 1 and 2 flag the real test with "isRealTest" and pass the number of the tapped
            // question as "position".
            if (position < 10) {
                assertEquals(1, intent.getIntExtra("isRealTest", 0));
                assertEquals(1, ((Part1Question) intent.getSerializableExtra("questionP1")).getNumber());
                assertEquals(1, intent.getIntExtra("position", 0));
            } else if (position < 40) {
                assertEquals(1, intent.getIntExtra("isRealTest", 0));
                assertEquals(11, ((Part2Question) intent.getSerializableExtra("questionP2")).getNumber());
                assertEquals(11, intent.getIntExtra("position", 0));
            } else if (position < 100) {
                QuestionItem q = (QuestionItem) intent.getSerializableExtra("questionP3");
                assertEquals(1, intent.getIntExtra("isRealTest", 0));
                assertEquals(position + 1, q.getNumber());
                // Parts 3 and 4 send the script that matches the question's script id.
                assertEquals(q.getScriptId(), ((LessonScript) intent.getSerializableExtra("script")).getId());
            } else {
                QuestionItem q = (QuestionItem) intent.getSerializableExtra("question");
                assertEquals(position + 1, q.getNumber());
                if (position >= 152) {
                    // Part 7 sends the letter that matches the question's letter id.
                    assertEquals(q.getLetterId(), ((LectureItem) intent.getSerializableExtra("letter")).getId());
                }
            }
            Activity opened = Robolectric.buildActivity((Class<? extends Activity>) review[1], intent).setup().get();
            // Each review must start from that intent alone without finishing.
            assertFalse(opened.isFinishing());
        }
    }

    @Test
    public void theCountdownReachesTimeUpWhoseDialogSubmitsAndAWorseTotalKeepsTheBest() throws Exception {
        ExamItem one = (ExamItem) dao.loadRtCategories().get(0);
        // Stores a best of 500 first, which the test then receives in its "ItemMenu" extra.
        one.setScore(500);
        dao.updateRtScore(one);
        openList();
        RealToeicTestActivity test = startTestOne().get();
        assertEquals(500, ((ExamItem) test.getIntent().getSerializableExtra("ItemMenu")).getScore());
        answerSome(test);
        idle(61000);
        // 61 s after the start, the countdown from 02:00:00 reads 01:58:5x.
        assertTrue(test.txtCountDownTime.getText().toString().startsWith("01:58:5"));
        // 61 s plus 2 h minus 63 s leaves the clock 2 s short of 2 h, so the time-up dialog must
        // not have shown yet.
        idle(2 * 3600 * 1000 - 63000);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(3000);
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertEquals("00:00:00", test.txtCountDownTime.getText().toString());
        assertEquals(test.getString(R.string.time_over), text(timeUp.getWindow().getDecorView(), R.id.txtScript));
        // The time-up dialog has no No button; Yes is the only way on, and it submits.
        assertEquals(View.GONE, timeUp.findViewById(R.id.txtNo).getVisibility());
        timeUp.findViewById(R.id.txtYes).performClick();

        RealTestResultActivity result = Robolectric.buildActivity(RealTestResultActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        assertEquals("Score: 45/990", result.totalScoreText.getText().toString());
        // At time-up, the whole 2 h counts as used.
        assertEquals("02:00:00", result.timerText.getText().toString());
        // 45 is lower than the stored 500, so the best score stays 500.
        assertEquals(500, ((ExamItem) dao.loadRtCategories().get(0)).getScore());
    }
}
