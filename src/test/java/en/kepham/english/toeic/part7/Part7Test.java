/*
 * Drives Part 7 through its real screens with Robolectric, each test on a fresh database: the
 * menu, locked and paid exams, a lesson of five letter pages with four questions each, the loading
 * dialog at submit, the result list, and the review that the real test's result grid opens. Scores
 * are stored through updateSScore and read back through loadSCategories. The helpers build on each
 * other: openLesson uses openMenu, submit uses page and answer, and answer uses row. The menu
 * field set by openMenu is where tests later deliver a finished lesson's result.
 */
package en.kepham.english.toeic.part7;

import static en.kepham.english.toeic.TestSupport.arcText;
import static en.kepham.english.toeic.TestSupport.idle;
import static en.kepham.english.toeic.TestSupport.pickAnswer;
import static en.kepham.english.toeic.TestSupport.text;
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
import android.widget.RadioButton;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.LoadDialog;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;
import en.kepham.english.toeic.real_test_toeic.RealTestResultActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Part 7 as a user runs it: the main screen's Part 7 entry, the exam menu, a lesson of letters,
 * the result and the review of one question that the real test's grid opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Part7Test {
    /**
     * Option ids of a lesson row, in answer order: answer n is RADIOS[n - 1].
     */
    static final int[] RADIOS = {R.id.rdA, R.id.rdB, R.id.rdC, R.id.rdD};
    /**
     * Option ids of a row in the result list, indexed the same way as RADIOS.
     */
    static final int[] RESULT_OPTIONS = {R.id.A, R.id.B, R.id.C, R.id.D};
    /**
     * Text colors for the right option or question (GREEN) and the wrong ones (RED).
     */
    static final int GREEN = 0xff21ae21, RED = 0xffff3612;
    ToeicDao dao;
    SelectPracticeActivity menu;

    @Before
    public void setUp() throws Exception {
        dao = TestSupport.freshDatabase();
    }

    void score(int exam, int score) {
        // Stores a best score for one exam, so that a test can open or keep locked the exam after
        // it.
        dao.updateSScore(new ExamItem(exam, "", score));
    }

    /** Main screen, its Part 7 row, then the menu that row's intent opens, with its rows loaded. */
    ListView openMenu() throws Exception {
        menu = TestSupport.openPartMenuFromMainScreen(9);
        return menu.findViewById(R.id.lvData);
    }

    /**
     * Checks that an intent starts a Part 7 lesson and returns the exam number carried in its
     * "ItemMenu" extra.
     */
    static int examOf(Intent intent) {
        assertEquals(Lesson7Activity.class.getName(), intent.getComponent().getClassName());
        return ((ExamItem) intent.getSerializableExtra("ItemMenu")).getNumber();
    }

    Lesson7Activity openLesson() throws Exception {
        openMenu();
        return TestSupport.startFirstExam(menu, Lesson7Activity.class);
    }

    static QuestionFragment page(Lesson7Activity lesson, int page) {
        // Moves the pager with the next and back buttons, letting the lesson settle after each
        // step. It then returns the fragment kept for that page in lesson.pages.
        TestSupport.turnToPage(lesson.viewPager, lesson.nextButton, lesson.backButton, page, () -> TestSupport.settle(lesson));
        return (QuestionFragment) lesson.pages.get(page);
    }

    static View row(QuestionFragment page, int row) {
        // Builds a fresh row with no view to reuse, so checks read what the adapter draws for that
        // question's current state.
        return page.adapter.getView(row, null, page.listView);
    }

    /** Picks the right answer of a row, or the one after it, which is wrong. */
    static void answer(QuestionFragment page, int row, boolean right) {
        pickAnswer(row(page, row), RADIOS, page.getQuestions().get(row).getCorrectAnswer(), right);
    }

    /** Letter 1: right, wrong, empty, right; letter 2: wrong, right; then Submit on the last page. */
    Intent submit(Lesson7Activity lesson) throws Exception {
        // This pattern answers 3 questions right: rows 0 and 3 of letter 1 and row 1 of letter 2.
        // That total of 3 is where the later "Correct: 3/20" and the saved score of 3 come from.
        QuestionFragment first = page(lesson, 0);
        answer(first, 0, true);
        answer(first, 1, false);
        answer(first, 3, true);
        QuestionFragment second = page(lesson, 1);
        answer(second, 0, false);
        answer(second, 1, true);
        // Only page 4, the last of the five, has a submit view; page 0's submitView is null.
        page(lesson, 4).submitView.performClick();
        // The result activity starts after a delay behind the loading dialog, so this waits for
        // the started intent instead of reading it at once.
        return TestSupport.waitForStartedActivity();
    }

    String scriptShown(Activity from) {
        // Builds the ShowScriptActivity that the given screen started and returns the script text
        // it shows.
        ShowScriptActivity script = TestSupport.buildStartedActivity(from, ShowScriptActivity.class);
        return text(script.getWindow().getDecorView(), R.id.txtScript);
    }

    @Test
    public void menuListsTwentyExamsWithScoresAndOpensTheTappedOne() throws Exception {
        // A stored 10 on exam 1 shows 50%, since the exam has 20 questions. It also passes exam 1,
        // which opens exam 2.
        score(1, 10);
        ListView rows = openMenu();
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals("Exam 1", text(rows.getChildAt(0), R.id.txtTitle1));
        assertEquals("50%", arcText(rows.getChildAt(0), R.id.arcProgress1));
        // Row 0 holds exam 1 alone, and row 1 holds exams 2 and 3. Exam 3 stays disabled because
        // exam 2 has no score.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.rlTwo).getVisibility());
        View pair = rows.getChildAt(1);
        assertEquals("Exam 3", text(pair, R.id.txtTitle2));
        assertEquals("0%", arcText(pair, R.id.arcProgress2));
        assertEquals(R.drawable.p7a1, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.imgTitle1))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle_enable, shadowOf(pair.findViewById(R.id.imgTitle1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_disable, shadowOf(pair.findViewById(R.id.imgTitle2).getBackground()).getCreatedFromResId());

        // Tapping exam 2 starts its lesson and stores index 1, which is the exam number minus one.
        pair.findViewById(R.id.rlOne).performClick();
        assertEquals(2, examOf(shadowOf(menu).getNextStartedActivity()));
        assertEquals(1, AppConstants.getInstance().getInt(AppConstants.lessonIndexKey7));

        // The quick-choice picker marks that exam and opens the one picked.
        GridView grid = TestSupport.openQuickChoice(menu);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker has one cell per exam, 20 in all. The stored index marks cell 1, and clicking
        // cell 0 starts exam 1.
        assertEquals(20, grid.getCount());
        assertEquals(R.drawable.selected, TestSupport.cellBackground(grid, 1));
        grid.performItemClick(null, 0, 0);
        assertEquals(1, examOf(shadowOf(menu).getNextStartedActivity()));
        assertFalse(picker.isShowing());
    }

    @Test
    public void lockedExamsShowASheetAndExamsFromSixNeedThePurchase() throws Exception {
        // A 9 on exam 2 does not pass it, while the 10 on exam 6 does.
        score(2, 9);
        score(6, 10);
        ListView rows = openMenu();
        // Exam 3 stays locked (9 of 20 on exam 2 does not pass): its close icon closes the sheet.
        rows.getChildAt(1).findViewById(R.id.rlTwo).performClick();
        assertEquals("Exam 3", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        menu.findViewById(R.id.imgClose).performClick();
        idle(1000);
        assertNull(menu.findViewById(R.id.imgClose));
        // Left alone, it closes itself after 3 s.
        rows.getChildAt(1).findViewById(R.id.rlTwo).performClick();
        // The sheet is still up after 2 s and gone by 4 s without a tap.
        idle(2000);
        assertEquals("Exam 3", text(menu.getWindow().getDecorView(), R.id.txtTitle));
        idle(2000);
        assertNull(menu.findViewById(R.id.imgClose));
        // No tap in this test started a lesson.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Exam 7 is open (exam 6 passed) but needs the purchase.
        rows.getChildAt(4).findViewById(R.id.rlOne).performClick();
        assertEquals(menu.getString(R.string.upgrade_title), text(menu.getWindow().getDecorView(), R.id.txtTitle));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void lessonShowsLettersWithTheirQuestionsAndSavesABetterScore() throws Exception {
        Lesson7Activity lesson = openLesson();
        // There are five letter pages with four questions each, 20 questions in all. Page i's
        // questions all carry the id of letters.get(i).
        assertEquals(5, lesson.pages.size());
        for (int i = 0; i < 5; i++) {
            QuestionFragment page = (QuestionFragment) lesson.pages.get(i);
            assertEquals(4, page.getQuestions().size());
            for (QuestionItem question : page.getQuestions()) {
                assertEquals(lesson.letters.get(i).getId(), question.getLetterId());
            }
        }
        // The letter button opens ShowScriptActivity with the script of the current page's letter.
        // Its label follows the page, so page 1 reads "Show letter 2".
        lesson.showLetterButton.performClick();
        assertEquals(lesson.letters.get(0).getScript(), scriptShown(lesson));
        page(lesson, 1);
        assertEquals("Show letter 2", lesson.showLetterButton.getText().toString());
        assertEquals(View.VISIBLE, lesson.backButton.getVisibility());
        lesson.showLetterButton.performClick();
        assertEquals(lesson.letters.get(1).getScript(), scriptShown(lesson));

        // Show answer marks the page's right option green and a wrong choice red.
        QuestionFragment first = page(lesson, 0);
        answer(first, 1, false);
        // The radio that is checked is the one at the stored selected answer minus one.
        assertTrue(((RadioButton) row(first, 1).findViewById(RADIOS[first.getQuestions().get(1).getSelectedAnswer() - 1])).isChecked());
        // Show answer colors the row's picked wrong option red and its right option green, and
        // reveals the script.
        first.showAnswerView.performClick();
        QuestionItem wrong = first.getQuestions().get(1);
        assertEquals(RED, ((TextView) row(first, 1).findViewById(RADIOS[wrong.getSelectedAnswer() - 1])).getCurrentTextColor());
        assertEquals(GREEN, ((TextView) row(first, 1).findViewById(RADIOS[wrong.getCorrectAnswer() - 1])).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(first, 1).findViewById(R.id.txtScript).getVisibility());
        assertNull(first.submitView);

        Intent result = submit(lesson);
        assertEquals(ResultActivityP7.class.getName(), result.getComponent().getClassName());
        // After submit the next button is hidden, and the lesson finishes some time later, so the
        // test waits for it to finish.
        assertEquals(View.INVISIBLE, lesson.nextButton.getVisibility());
        TestSupport.waitUntil(lesson::isFinishing);
        // 3 beats the empty score of the fresh database, so it is saved and the lesson ends with
        // RESULT_OK.
        assertEquals(3, ((ExamItem) dao.loadSCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());
    }

    @Test
    public void submitShowsTheLoadingDialogAndBackAsksBeforeLeaving() throws Exception {
        Lesson7Activity lesson = openLesson();
        // Back opens a confirmation. Disagreeing keeps the lesson open, while the back-to-main
        // button and then close finish it.
        lesson.onBackPressed();
        lesson.findViewById(R.id.txtDisAgree).performClick();
        idle(1000);
        assertFalse(lesson.isFinishing());
        lesson.backToMainButton.performClick();
        lesson.findViewById(R.id.txtClose).performClick();
        assertTrue(lesson.isFinishing());

        lesson = openLesson();
        // Submitting with nothing answered shows a LoadDialog, which closes once the result
        // activity has started.
        page(lesson, 4).submitView.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadDialog && loading.isShowing());
        TestSupport.waitForStartedActivity();
        TestSupport.waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void aScoreOfTenUnlocksTheNextExamAndALowerScoreIsNotSaved() throws Exception {
        Lesson7Activity lesson = openLesson();
        // For i from 0 to 9, the page is i / 4 and the row is i % 4. That covers pages 0 and 1
        // fully and rows 0 and 1 of page 2, 10 right answers in all.
        for (int i = 0; i < 10; i++) {
            answer(page(lesson, i / 4), i % 4, true);
        }
        page(lesson, 4).submitView.performClick();
        TestSupport.waitForStartedActivity();
        assertEquals(10, ((ExamItem) dao.loadSCategories().get(0)).getScore());
        // The menu reloads its exams: exam 2 now opens.
        shadowOf(menu).receiveResult(lesson.getIntent(), Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        idle(100);
        ListView rows = menu.findViewById(R.id.lvData);
        assertEquals("50%", arcText(rows.getChildAt(0), R.id.arcProgress1));
        rows.getChildAt(1).findViewById(R.id.rlOne).performClick();
        assertEquals(2, examOf(shadowOf(menu).getNextStartedActivity()));

        // Exam 1 again, from the reloaded menu: 3 right does not replace the 10.
        rows.getChildAt(0).findViewById(R.id.rlOne).performClick();
        Lesson7Activity again = Robolectric.buildActivity(Lesson7Activity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The same 3 right answers as before do not beat the stored 10, so nothing is saved and
        // the lesson returns RESULT_CANCELED.
        submit(again);
        assertEquals(10, ((ExamItem) dao.loadSCategories().get(0)).getScore());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void resultCountsTheAnswersAndOpensTheLetterOfARow() throws Exception {
        // The result gets the intent from submit, so it counts 3 right answers of 20 and lists 20
        // rows.
        ResultActivityP7 result = Robolectric.buildActivity(ResultActivityP7.class, submit(openLesson())).setup().get();
        assertEquals("Correct: 3/20", result.getSupportActionBar().getTitle().toString());
        ListView list = result.resultList;
        assertEquals(20, list.getAdapter().getCount());
        // Row 1 is the wrong pick on letter 1. Its number and its picked option are red, while its
        // right option is green.
        View wrong = list.getAdapter().getView(1, null, list);
        QuestionItem question = result.questions.get(1);
        assertEquals(GREEN, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(RED, ((TextView) wrong.findViewById(R.id.txtNumberQuestion)).getCurrentTextColor());
        assertEquals(RED, ((TextView) wrong.findViewById(RESULT_OPTIONS[question.getSelectedAnswer() - 1])).getCurrentTextColor());
        assertEquals(GREEN, ((TextView) wrong.findViewById(RESULT_OPTIONS[question.getCorrectAnswer() - 1])).getCurrentTextColor());

        // With four questions per letter, positions 4 to 7 belong to the second letter, so
        // position 5 opens a dialog with letters.get(1)'s script.
        list.performItemClick(null, 5, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(result.letters.get(1).getScript(), text(dialog.getWindow().getDecorView(), R.id.txtScript));
        dialog.findViewById(R.id.btnExitdialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewFromTheRealTestGridShowsTheQuestionAnsweredWithItsLetter() throws Exception {
        // Builds the real test's result screen directly from the stored data of exam 1 for every
        // part.
        ArrayList<QuestionItem> part7 = dao.loadE7Questions(1);
        ArrayList<LectureItem> letters = dao.loadE7Lectures(1);
        // Sets the first Part 7 question to a wrong answer: correct % 4 + 1 picks the next option
        // and wraps 4 to 1, so 2 gives 3 and 4 gives 1.
        part7.get(0).setSelectedAnswer(part7.get(0).getCorrectAnswer() % 4 + 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTestResultActivity.class)
                .putExtra("l1", dao.loadE1Items(1)).putExtra("l2", dao.loadE2Items(1))
                .putExtra("l3", dao.loadE3Questions(1)).putExtra("lc3", dao.loadE3Sentences(1))
                .putExtra("l4", dao.loadE4Questions(1)).putExtra("lc4", dao.loadE4Sentences(1))
                .putExtra("l5", dao.loadE5Questions(1)).putExtra("l6", dao.loadE6Questions(1))
                .putExtra("l7", part7).putExtra("lt7", letters).putExtra("time", "01:00:00")
                .putExtra("itemMenu", (ExamItem) dao.loadRtCategories().get(0));
        RealTestResultActivity grid = Robolectric.buildActivity(RealTestResultActivity.class, intent).setup().get();
        GridView cells = grid.findViewById(R.id.grvResult);
        // Grid position 152 is question 153, the first Part 7 question, and the review opened for
        // it is a DetailQuesionP7Activity.
        cells.performItemClick(null, 152, 0);
        DetailQuesionP7Activity review = Robolectric.buildActivity(DetailQuesionP7Activity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        QuestionFragment fragment = review.questionFragment;
        View row = fragment.listView.getChildAt(0);
        QuestionItem question = fragment.getQuestions().get(0);
        // The review's only row shows the question with the wrong pick in red, the right option in
        // green and the script visible.
        assertEquals("Question 153", text(row, R.id.txtID));
        assertEquals(RED, ((TextView) row.findViewById(RADIOS[question.getSelectedAnswer() - 1])).getCurrentTextColor());
        assertEquals(GREEN, ((TextView) row.findViewById(RADIOS[question.getCorrectAnswer() - 1])).getCurrentTextColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtScript).getVisibility());
        // The review's letter button opens a dialog with the script of the letter that the review
        // received.
        fragment.showLetterButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(review.letter.getScript(), text(dialog.getWindow().getDecorView(), R.id.txtScript));
    }
}
