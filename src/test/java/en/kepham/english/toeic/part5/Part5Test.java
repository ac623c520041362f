/*
 * Tests Part 5 through Robolectric: menu rows and scores, the score needed to open the next exam,
 * locked and paid exams, a 20-page lesson with one question per page, its result list and the
 * review of one question. The public static page, answer, submit and assertMarked helpers find
 * views by id only, so they work for any activity with the same layout. submit goes through page
 * and answer in a fixed order, which gives 1 right answer out of 20 in these tests. The tests need
 * only a fresh database and no media server.
 */
package en.kepham.english.toeic.part5;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.menuCell;
import static en.kepham.english.toeic.TestSupport.menuRow;
import static en.kepham.english.toeic.TestSupport.openPartMenuFromMainScreen;
import static en.kepham.english.toeic.TestSupport.pickAnswer;
import static en.kepham.english.toeic.TestSupport.startedExam;
import static en.kepham.english.toeic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Part 5 as a user runs it: the main screen's Part 5 entry, the exam menu, a lesson, the result and
 * the review of one question. The static helpers serve the part 6 test too (same pages); the
 * ones all parts share are in TestSupport.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part5Test {
    /**
     * Options are numbered 1 to 4, so an answer n maps to RADIOS[n - 1].
     */
    public static final int[] RADIOS = {R.id.rdoA, R.id.rdoB, R.id.rdoC, R.id.rdoD};
    /**
     * Colours of the lesson and review marks; the result list uses 0xff21ae21 and 0xffff3612
     * instead.
     */
    public static final int GREEN = 0xff149e0b, RED = 0xffda4336;
    SelectPracticeActivity menu;
    ToeicDao dao;

    @Before
    public void setUp() throws Exception {
        dao = TestSupport.freshDatabase();
    }

    /** Taps the arrows up to the page and returns its fragment. */
    public static QuestionFragment page(Activity lesson, int page) {
        // The pager and both arrows are looked up by id, so this takes any Activity with this
        // layout.
        ViewPager pager = lesson.findViewById(R.id.viewpager);
        TestSupport.turnToPage(pager, lesson.findViewById(R.id.imNext), lesson.findViewById(R.id.imgBack), page, () -> idle(100));
        // The adapter's item at a page index is that page's fragment.
        return (QuestionFragment) ((QuestionPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** Picks the right option or the next one, which is wrong. */
    public static void answer(QuestionFragment page, boolean right) {
        // The options are found in the fragment's own view, since each page holds a single
        // question.
        pickAnswer(page.getView(), RADIOS, page.getQuestion().getCorrectAnswer(), right);
    }

    /** Page 1 right, page 2 wrong with the answer shown, page 3 left empty, then submit. */
    public static Intent submit(Activity lesson, int last) {
        answer(page(lesson, 0), true);
        QuestionFragment second = page(lesson, 1);
        answer(second, false);
        // The answer is shown after the wrong pick, so that pick stays recorded next to the marks.
        second.getView().findViewById(R.id.btnShowAnswer).performClick();
        // Page 3 is visited but left empty.
        page(lesson, 2);
        page(lesson, last).getView().findViewById(R.id.btnSubmit).performClick();
        return shadowOf(lesson).getNextStartedActivity();
    }

    /** Right option green and bold italic, the chosen wrong one red. */
    public static void assertMarked(View view, QuestionItem q, int[] options, int green, int red) {
        TextView right = view.findViewById(options[q.getCorrectAnswer() - 1]);
        assertEquals(green, right.getCurrentTextColor());
        assertEquals(Typeface.BOLD_ITALIC, right.getTypeface().getStyle());
        // A user answer of 0 means no pick; red is checked only for a wrong pick.
        if (q.getUserAnswer() > 0 && q.getUserAnswer() != q.getCorrectAnswer()) {
            assertEquals(red, ((TextView) view.findViewById(options[q.getUserAnswer() - 1])).getCurrentTextColor());
        }
    }

    void score(int exam, int score) {
        // Writes a best score straight to the database with updateIsScore, as if the exam had been
        // taken.
        dao.updateIsScore(new ExamItem(exam, "", score));
    }

    Lession5Activity openLesson() throws Exception {
        menu = openPartMenuFromMainScreen(7);
        return TestSupport.startFirstExam(menu, Lession5Activity.class);
    }

    @Test
    public void menuListsTheExamsWithIconsAndScoresAndThePickerMarksTheLastOpened() throws Exception {
        // 13 of 20 shows as 65% below.
        score(2, 13);
        menu = openPartMenuFromMainScreen(7);
        assertEquals(12, ((ListView) menu.findViewById(R.id.lvData)).getAdapter().getCount());
        View pair = ((ListView) menu.findViewById(R.id.lvData)).getChildAt(1);
        assertEquals("Exam 2", text(pair, R.id.txtTitle1));
        assertEquals("Exam 3", text(pair, R.id.txtTitle2));
        assertEquals(R.drawable.p5a2, shadowOf(((ImageView) pair.findViewById(R.id.imgTitle1)).getDrawable()).getCreatedFromResId());
        assertEquals("65%", arcText(pair, R.id.arcProgress1));
        // Exam 3's image gets the enabled circle background because it is open.
        assertEquals(R.drawable.circle_enable, shadowOf(pair.findViewById(R.id.imgTitle2).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, menuCell(menu, 0, R.id.rlTwo).getVisibility());

        // Exam 2 scored 10 or more, so exam 3 opens.
        menuCell(menu, 1, R.id.rlTwo).performClick();
        assertEquals(3, startedExam(menu, Lession5Activity.class).getExamId());
        // Exam 3 is stored zero-based as 2, which is the cell marked in the picker.
        assertEquals(2, AppConstants.getInstance().getInt(AppConstants.lessonIndexKey5));

        GridView grid = TestSupport.openQuickChoice(menu);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(20, grid.getCount());
        assertEquals(R.drawable.selected, TestSupport.cellBackground(grid, 2));
        grid.performItemClick(null, 0, 0);
        assertEquals(1, startedExam(menu, Lession5Activity.class).getExamId());
        assertFalse(picker.isShowing());
    }

    @Test
    public void lockedExamsShowAPopupAndExamsFromSixNeedThePurchase() throws Exception {
        // Exam 3 scored 9, which keeps exam 4 locked; exam 5 scored 10, which opens exam 6.
        score(3, 9);
        score(5, 10);
        menu = openPartMenuFromMainScreen(7);
        // Exam 4 is locked (exam 3 scored 9): a popup that the close icon dismisses.
        menuCell(menu, 2, R.id.rlOne).performClick();
        // The popup is searched in the decor view, since it is not part of the content layout.
        assertEquals("Exam 4", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        menu.findViewById(R.id.imgClose).performClick();
        idle(1000);
        assertNull(menu.findViewById(R.id.imgClose));
        // Exam 2 is locked too; its popup closes itself after 3 s.
        menuCell(menu, 1, R.id.rlOne).performClick();
        // After 2 s the popup for exam 2 is still up; after 4 s it is gone.
        idle(2000);
        assertEquals("Exam 2", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        idle(2000);
        assertNull(menu.findViewById(R.id.imgClose));
        assertNull(startedExam(menu, Lession5Activity.class));

        // Exam 6 is open (exam 5 scored 10) but needs the purchase.
        menuCell(menu, 3, R.id.rlOne).performClick();
        assertEquals(menu.getString(R.string.upgrade_title), text(menu.getWindow().getDecorView(), R.id.txtTitle));
        assertNull(startedExam(menu, Lession5Activity.class));
        // With the licence flag set, the same tap now starts exam 6.
        AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
        menuCell(menu, 3, R.id.rlOne).performClick();
        assertEquals(6, startedExam(menu, Lession5Activity.class).getExamId());
    }

    @Test
    public void lessonShowsAnswersOnRequestAndSavesABetterScore() throws Exception {
        Lession5Activity lesson = openLesson();
        assertEquals("Exam 1", lesson.getSupportActionBar().getTitle().toString());
        // One page per question, 20 in all.
        assertEquals(20, lesson.viewPager.getAdapter().getCount());
        QuestionFragment first = page(lesson, 0);
        assertEquals("Question 1", first.idText.getText().toString());
        assertEquals(first.getQuestion().getOptionA(), first.radioA.getText().toString());
        // The submit button and the script stay hidden on the first page.
        assertEquals(View.GONE, first.submitButton.getVisibility());
        assertEquals(View.GONE, first.scriptText.getVisibility());

        // Show answer: the script, the marks, and the options locked.
        QuestionFragment second = page(lesson, 1);
        // The header shows the current question number: 2 on page index 1.
        assertEquals("2", lesson.headerText.getText().toString());
        answer(second, false);
        second.showAnswerButton.performClick();
        assertEquals(View.VISIBLE, second.scriptText.getVisibility());
        assertEquals(second.getQuestion().getScript(), second.scriptText.getText().toString());
        assertEquals(RED, second.scriptText.getCurrentTextColor());
        assertMarked(second.getView(), second.getQuestion(), RADIOS, GREEN, RED);
        // After the answer is shown, the options can no longer be changed.
        assertFalse(second.radioA.isClickable() || second.radioD.isClickable());

        Intent result = submit(lesson, 19);
        // The next arrow is hidden on the last page.
        assertEquals(View.GONE, lesson.nextImage.getVisibility());
        assertEquals(ResultActivityP5.class.getName(), result.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
        // One right answer is saved, because the exam had no score before.
        assertEquals(1, ((ExamItem) dao.loadIsCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
        // The menu reloads its rows with the new score.
        shadowOf(menu).receiveResult(lesson.getIntent(), Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        idle(100);
        // 1 of 20 shows as 5%.
        assertEquals("5%", arcText(menuRow(menu, 0), R.id.arcProgress1));
    }

    @Test
    public void aLowerScoreIsNotSavedAndBackAsksBeforeLeaving() throws Exception {
        // The existing 5 beats the 1 from submit, so it is not saved.
        score(1, 5);
        Lession5Activity lesson = openLesson();
        // Back opens a dialog instead of finishing.
        lesson.onBackPressed();
        assertFalse(lesson.isFinishing());
        // txtDisAgree dismisses the dialog and keeps the lesson open for the submit below.
        lesson.findViewById(R.id.txtDisAgree).performClick();
        idle(1000);
        submit(lesson, 19);
        assertEquals(5, ((ExamItem) dao.loadIsCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lesson).getResultCode());

        // A second lesson checks the other path: txtClose in the dialog finishes it.
        Lession5Activity again = openLesson();
        again.onBackPressed();
        again.findViewById(R.id.txtClose).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void resultCountsTheAnswersAndMarksEachQuestion() throws Exception {
        Lession5Activity lesson = openLesson();
        ResultActivityP5 result = Robolectric.buildActivity(ResultActivityP5.class, submit(lesson, 19)).setup().get();
        assertEquals("Correct: 1/20", result.getSupportActionBar().getTitle().toString());
        ListView list = result.listView;
        assertEquals(20, list.getAdapter().getCount());
        int[] options = {R.id.A, R.id.B, R.id.C, R.id.D};
        // The first three rows are the right, wrong and empty questions that submit left.
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            QuestionItem q = (QuestionItem) list.getAdapter().getItem(i);
            assertEquals(lesson.questions.get(i).getQuestionText(), text(row, R.id.txtQuestion));
            // The result list prefixes each option with its letter.
            assertEquals("A. " + q.getOptionA(), text(row, R.id.A));
            // Only row 0 is green; a wrong answer and an empty one are both red.
            assertEquals(i == 0 ? 0xff21ae21 : 0xffff3612, ((TextView) row.findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
            assertMarked(row, q, options, 0xff21ae21, 0xffff3612);
        }
        list.getChildAt(1).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailQuestionP5Activity.class.getName(), review.getComponent().getClassName());
        // A tap on a row opens the review of that question, passed in the "question" extra.
        assertEquals(lesson.questions.get(1).getId(), ((QuestionItem) review.getSerializableExtra("question")).getId());
    }

    @Test
    public void reviewShowsTheQuestionWithItsMarksAndScript() throws Exception {
        ResultActivityP5 result = Robolectric.buildActivity(ResultActivityP5.class, submit(openLesson(), 19)).setup().get();
        result.listView.getChildAt(1).performClick();
        DetailQuestionP5Activity review = Robolectric.buildActivity(DetailQuestionP5Activity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        QuestionFragment shown = review.fragment;
        assertEquals("Question review", review.getSupportActionBar().getTitle().toString());
        // The number it had in the exam, not its id.
        assertEquals("Question 2", shown.idText.getText().toString());
        assertEquals(View.VISIBLE, shown.scriptText.getVisibility());
        // The review shows the script but hides both the show-answer and submit buttons.
        assertEquals(View.GONE, shown.showAnswerButton.getVisibility());
        assertEquals(View.GONE, shown.submitButton.getVisibility());
        // The user's pick is restored as checked.
        assertTrue(((android.widget.RadioButton) shown.getView().findViewById(RADIOS[review.question.getUserAnswer() - 1])).isChecked());
        assertMarked(shown.getView(), review.question, RADIOS, GREEN, RED);
    }
}
