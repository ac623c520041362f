/*
 * Robolectric tests of ToeicDao against the database copied in by BaseDao.prepareDatabase: the
 * exam list of each part, loading of questions and passages, saving scores that unlock the next
 * exam, and restoring the shipped file. setUp resets singletons and re-prepares the database
 * before every test, so scores and the option flag saved in one test never reach another.
 */
package en.kepham.english.toeic.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToeicDaoTest {

    Context context;
    ToeicDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        new BaseDao(context).prepareDatabase();
        dao = new ToeicDao(context);
    }

    @Test
    public void everyPartListsTwentyExamsWithOnlyTheFirstOpen() {
        // The seven per-part loaders are checked alike in the loop; the real-test list has only 5
        // entries and is checked after it.
        ArrayList[] parts = {dao.loadPtCategories(), dao.loadQrCategories(), dao.loadCvCategories(),
                dao.loadStCategories(), dao.loadIsCategories(), dao.loadTcCategories(), dao.loadSCategories()};
        for (ArrayList exams : parts) {
            assertEquals(20, exams.size());
            ExamItem first = (ExamItem) exams.get(0);
            assertEquals("Exam 1", first.getName());
            assertTrue(first.isUnlocked());
            // Only the first exam starts unlocked; the second stays locked until exam 1 is scored.
            assertFalse(((ExamItem) exams.get(1)).isUnlocked());
        }
        assertEquals(5, dao.loadRtCategories().size());
    }

    @Test
    public void questionsOfAnExamReadAsText() {
        ArrayList<Part1Question> photos = dao.loadPtItems(1);
        assertEquals(10, photos.size());
        // The first photo question's script holds four newline-separated lines.
        assertEquals(4, photos.get(0).getScript().split("\n").length);

        ArrayList<QuestionItem> conversations = dao.loadCvQuestions(1);
        assertEquals(15, conversations.size());
        assertTrue(conversations.get(0).getQuestion().contains(" "));
        assertEquals(5, dao.loadCvSentences(1).size());

        QuestionItem sentence = dao.loadIsQuestions(2).get(0);
        // A gap in an incomplete sentence is written as a run of seven dashes.
        assertTrue(sentence.getQuestion().contains("-------"));
        assertTrue(sentence.getScript().length() > 0);

        ArrayList<QuestionItem> reading = dao.loadSQuestions(1);
        ArrayList<LectureItem> letters = dao.loadSLectures(1);
        assertEquals(20, reading.size());
        // Reading questions point to their passage through a letter id; the first question belongs
        // to the first passage loaded.
        assertEquals(letters.get(0).getId(), reading.get(0).getLetterId());
    }

    @Test
    public void aBetterScoreIsKeptAndOpensTheNextExam() {
        ExamItem first = (ExamItem) dao.loadPtCategories().get(0);
        // Score 7 beats the stored 0, so the save succeeds, exam 2 unlocks and loadPtLearned then
        // holds one exam.
        first.setScore(7);
        assertTrue(dao.updatePtCategory(first));

        ArrayList exams = dao.loadPtCategories();
        assertEquals(7, ((ExamItem) exams.get(0)).getScore());
        assertTrue(((ExamItem) exams.get(1)).isUnlocked());
        assertEquals(1, dao.loadPtLearned().size());
    }

    @Test
    public void passingExamNineteenOpensExamTwentyAndPartSevensExamSevenKeepsItsOwnScore() {
        // loads and saves are parallel lists: index i in both is the same part, so swapping
        // entries would save to one table and check another.
        List<Supplier<ArrayList>> loads = Arrays.asList(dao::loadPtCategories, dao::loadQrCategories,
                dao::loadCvCategories, dao::loadStCategories, dao::loadIsCategories, dao::loadTcCategories,
                dao::loadSCategories);
        List<Predicate<ExamItem>> saves = Arrays.asList(dao::updatePtCategory, dao::updateQrScore,
                dao::updateCvScore, dao::updateStScore, dao::updateIsScore, dao::updateTcScore, dao::updateSScore);
        for (int part = 0; part < 7; part++) {
            // Index 18 is exam 19; scoring it must unlock index 19, the last exam, without running
            // past the end of the list.
            ExamItem nineteen = (ExamItem) loads.get(part).get().get(18);
            nineteen.setScore(10);
            saves.get(part).test(nineteen);
            assertTrue(((ExamItem) loads.get(part).get().get(19)).isUnlocked());
        }

        // Part 7's exam at index 6 is untouched by the loop: score 0 and locked, with index 7
        // locked too; a score of 12 saved on it is still kept.
        ExamItem seven = (ExamItem) dao.loadSCategories().get(6);
        assertEquals(0, seven.getScore());
        assertFalse(seven.isUnlocked());
        assertFalse(((ExamItem) dao.loadSCategories().get(7)).isUnlocked());
        seven.setScore(12);
        dao.updateSScore(seven);
        assertEquals(12, ((ExamItem) dao.loadSCategories().get(6)).getScore());
    }

    @Test
    public void preparingAgainPutsTheShippedDatabaseBack() throws Exception {
        ExamItem first = (ExamItem) dao.loadQrCategories().get(0);
        first.setScore(9);
        dao.updateQrScore(first);
        // setOption writes the flag that RemoveAdsActivity is checked against through getOption.
        assertTrue(dao.setOption(true));
        assertTrue(dao.getOption());

        // Preparing again replaces the database file, so both the saved score and the option flag
        // revert.
        new BaseDao(context).prepareDatabase();
        assertEquals(0, ((ExamItem) dao.loadQrCategories().get(0)).getScore());
        assertFalse(dao.getOption());
    }
}
