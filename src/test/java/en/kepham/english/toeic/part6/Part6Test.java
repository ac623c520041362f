/*
 * Drives Part 6 through its real screens with Robolectric, each test on a fresh database: the menu
 * opened from the main screen, locked and paid exams, a lesson answered with Part 5's page, answer
 * and submit helpers, the result list and the review of one question. Scores are stored through
 * updateTcScore and read back through loadTcCategories. openLesson sets the menu field before it
 * starts exam 1, and the lesson tests later deliver the lesson's result back to that same menu so
 * that it reloads its rows.
 */
package en.kepham.english.toeic.part6;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.menuCell;
import static en.kepham.english.toeic.TestSupport.menuRow;
import static en.kepham.english.toeic.TestSupport.openPartMenuFromMainScreen;
import static en.kepham.english.toeic.TestSupport.startedExam;
import static en.kepham.english.toeic.TestSupport.text;
import static en.kepham.english.toeic.part5.Part5Test.RADIOS;
import static en.kepham.english.toeic.part5.Part5Test.GREEN;
import static en.kepham.english.toeic.part5.Part5Test.RED;
import static en.kepham.english.toeic.part5.Part5Test.answer;
import static en.kepham.english.toeic.part5.Part5Test.assertMarked;
import static en.kepham.english.toeic.part5.Part5Test.page;
import static en.kepham.english.toeic.part5.Part5Test.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;
import en.kepham.english.toeic.part5.DetailQuestionP5Activity;
import en.kepham.english.toeic.part5.QuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Part 6 as a user runs it: the main screen's Part 6 entry, the exam menu, a lesson (part 5's
 * question pages), the result and the review of one question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part6Test {
    /**
     * The menu opened by the last openPartMenuFromMainScreen call; the lesson tests hand the
     * lesson's result back to it.
     */
    SelectPracticeActivity menu;
    ToeicDao dao;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh database, so the only stored scores are those that test
        // writes through score.
        dao = TestSupport.freshDatabase();
    }

    /**
     * Stores a best score for one exam, as a finished lesson would, so a test can set which exams
     * are open before the menu loads.
     */
    void score(int exam, int score) {
        dao.updateTcScore(new ExamItem(exam, "", score));
    }

    Lession6Activity openLesson() throws Exception {
        // Opens the menu through the main screen's Part 6 entry and starts the first exam. With no
        // stored scores, that exam is exam 1.
        menu = openPartMenuFromMainScreen(8);
        return TestSupport.startFirstExam(menu, Lession6Activity.class);
    }

    @Test
    public void menuListsTheExamsWithIconsAndScoresAndThePickerMarksTheLastOpened() throws Exception {
        // The arc of exam 4 reads 75% because 9 of the lesson's 12 questions is 0.75. The same
        // score also enables exam 5's icon.
        score(4, 9);
        menu = openPartMenuFromMainScreen(8);
        // Row 0 holds exam 1 alone, and row n holds exams 2n and 2n+1, so row 2 shows exams 4 and
        // 5.
        assertEquals(12, ((ListView) menu.findViewById(R.id.lvData)).getAdapter().getCount());
        View pair = ((ListView) menu.findViewById(R.id.lvData)).getChildAt(2);
        assertEquals("Exam 4", text(pair, R.id.txtTitle1));
        assertEquals("Exam 5", text(pair, R.id.txtTitle2));
        assertEquals(R.drawable.p6a5, shadowOf(((ImageView) pair.findViewById(R.id.imgTitle2)).getDrawable()).getCreatedFromResId());
        assertEquals("75%", arcText(pair, R.id.arcProgress1));
        assertEquals(R.drawable.circle_enable, shadowOf(pair.findViewById(R.id.imgTitle2).getBackground()).getCreatedFromResId());

        // Tapping exam 5 starts its lesson and stores 4 under lessonIndexKey6, which is one less
        // than the exam number.
        menuCell(menu, 2, R.id.rlTwo).performClick();
        assertEquals(5, startedExam(menu, Lession6Activity.class).getExamId());
        assertEquals(4, AppConstants.getInstance().getInt(AppConstants.lessonIndexKey6));

        GridView grid = TestSupport.openQuickChoice(menu);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker marks cell 4, the stored index. Clicking cell 3 starts exam 4, so a cell's
        // position is the exam number minus one.
        assertEquals(R.drawable.selected, TestSupport.cellBackground(grid, 4));
        grid.performItemClick(null, 3, 0);
        assertEquals(4, startedExam(menu, Lession6Activity.class).getExamId());
        assertFalse(picker.isShowing());
    }

    @Test
    public void lockedExamsShowAPopupAndExamsFromSixNeedThePurchase() throws Exception {
        score(1, 5);
        score(5, 6);
        menu = openPartMenuFromMainScreen(8);
        // Exam 2 stays locked (exam 1 scored 5): a popup that the close icon dismisses.
        menuCell(menu, 1, R.id.rlOne).performClick();
        assertEquals("Exam 2", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        menu.findViewById(R.id.imgClose).performClick();
        // Lets the popup's dismissal finish before checking that its close icon has left the
        // window.
        idle(1000);
        assertNull(menu.findViewById(R.id.imgClose));
        menuCell(menu, 1, R.id.rlTwo).performClick();
        // When left alone, exam 3's popup still shows after 2 s and has closed itself by 4 s.
        idle(2000);
        assertEquals("Exam 3", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        idle(2000);
        assertNull(menu.findViewById(R.id.imgClose));
        // None of the taps on locked exams started a lesson.
        assertNull(startedExam(menu, Lession6Activity.class));

        // Exam 6 is open (exam 5 scored 6) but needs the purchase.
        menuCell(menu, 3, R.id.rlOne).performClick();
        assertEquals(menu.getString(R.string.upgrade_title), text(menu.getWindow().getDecorView(), R.id.txtTitle));
        assertNull(startedExam(menu, Lession6Activity.class));
        // With the purchase flag set, the same tap on exam 6 starts its lesson.
        AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
        menuCell(menu, 3, R.id.rlOne).performClick();
        assertEquals(6, startedExam(menu, Lession6Activity.class).getExamId());
    }

    @Test
    public void lessonShowsAnswersOnRequestAndSavesABetterScore() throws Exception {
        Lession6Activity lesson = openLesson();
        assertEquals("Exam 1", lesson.getSupportActionBar().getTitle().toString());
        assertEquals(12, lesson.viewPager.getAdapter().getCount());
        // Turns to the second page; numberText shows the question number counted from 1.
        QuestionFragment second = page(lesson, 1);
        assertEquals("2", lesson.numberText.getText().toString());
        assertEquals(lesson.questions.get(1).getQuestionText(), text(second.getView(), R.id.txtQ));
        // After a wrong pick, Show answer reveals the script in red, marks the right option green
        // and the picked option red, and stops the options from taking taps.
        answer(second, false);
        second.getView().findViewById(R.id.btnShowAnswer).performClick();
        TextView script = second.getView().findViewById(R.id.txtScript);
        assertEquals(View.VISIBLE, script.getVisibility());
        assertEquals(RED, script.getCurrentTextColor());
        assertMarked(second.getView(), second.getQuestion(), RADIOS, GREEN, RED);
        assertFalse(second.getView().findViewById(R.id.rdoA).isClickable());

        // Submitting gives 1 right answer. That beats the empty score of the fresh database, so 1
        // is saved and the lesson ends with RESULT_OK.
        Intent result = submit(lesson, 11);
        assertEquals(View.GONE, lesson.nextButton.getVisibility());
        assertEquals(ResultActivityP6.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        assertEquals(1, ((ExamItem) dao.loadTcCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        // Delivering that result makes the menu reload: 1 of 12 is 8.3%, which the arc shows as
        // 8%.
        shadowOf(menu).receiveResult(lesson.getIntent(), Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        idle(100);
        assertEquals("8%", arcText(menuRow(menu, 0), R.id.arcProgress1));
    }

    @Test
    public void aLowerScoreIsNotSavedAndBackAsksBeforeLeaving() throws Exception {
        // A stored 2 beats the 1 that submit produces, so the stored score stays and the lesson
        // returns RESULT_CANCELED.
        score(1, 2);
        Lession6Activity lesson = openLesson();
        submit(lesson, 11);
        assertEquals(2, ((ExamItem) dao.loadTcCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());

        Lession6Activity again = openLesson();
        // Back opens a confirmation and does not finish the lesson; only its close button does.
        again.onBackPressed();
        assertFalse(again.isFinishing());
        again.findViewById(R.id.txtClose).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void resultCountsTheAnswersAndARowOpensItsReview() throws Exception {
        Lession6Activity lesson = openLesson();
        // The result screen is built from the intent that submit returned, so it shows the answers
        // of this run.
        ResultActivityP6 result = Robolectric.buildActivity(ResultActivityP6.class, submit(lesson, 11)).setup().get();
        assertEquals("Correct: 1/12", result.getSupportActionBar().getTitle().toString());
        ListView list = result.listView;
        assertEquals(12, list.getAdapter().getCount());
        QuestionItem wrong = (QuestionItem) list.getAdapter().getItem(1);
        // The result list uses its own option ids and the green and red of 0xff21ae21 and
        // 0xffff3612. Row 1 holds the wrong pick, while the number of row 0 is green and the
        // number of row 2 is red.
        assertMarked(list.getChildAt(1), wrong, new int[] {R.id.A, R.id.B, R.id.C, R.id.D}, 0xff21ae21, 0xffff3612);
        assertEquals(0xff21ae21, ((TextView) list.getChildAt(0).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(0xffff3612, ((TextView) list.getChildAt(2).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());

        // Tapping row 1 starts Part 5's review activity with that question, which shows it as
        // Question 2 with the script visible and the same marks.
        list.getChildAt(1).performClick();
        DetailQuestionP5Activity review = Robolectric.buildActivity(DetailQuestionP5Activity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        View shown = review.findViewById(R.id.frmQuestion);
        assertEquals("Question 2", text(shown, R.id.txtID));
        assertEquals(lesson.questions.get(1).getQuestionText(), text(shown, R.id.txtQ));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.txtScript).getVisibility());
        assertMarked(shown, wrong, RADIOS, GREEN, RED);
    }
}
