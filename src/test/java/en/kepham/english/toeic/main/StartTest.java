/*
 * Robolectric tests run SplashScreen and check what a start leaves behind: the activity it opens
 * next, the music volume, the stored database version, the seeded categories and the licence flag.
 * setUp resets shared singletons and the billing answer before each test, and start() builds the
 * splash screen and returns the Intent it launched. The three tests cover a first start, a start
 * after the stored database version falls behind, and a second start over a database already in
 * place.
 */
package en.kepham.english.toeic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    Context app;
    AudioManager audio;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so singletons read later, such as AppConstants.getInstance(),
        // don't carry values from an earlier test.
        TestSupport.resetSingletons();
        // Called with no SKUs, so billing reports nothing owned unless a test passes one, as the
        // upgrade test does with SKU_LICENSE.
        BillingHelper.setOwnedSkusForTest();
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    Intent start() throws Exception {
        // setup() takes the splash screen through create, start and resume. The activity it then
        // launches is collected by waitForStartedActivity.
        Robolectric.buildActivity(SplashScreen.class).setup();
        return TestSupport.waitForStartedActivity();
    }

    @Test
    public void aFirstStartPreparesTheDatabaseAndOpensTheMainScreen() throws Exception {
        // The volume starts at 1 so the check below can show that startup raised it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        Intent next = start();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer arithmetic: a maximum of 15 gives 2 * 15 / 3 = 10.
        assertEquals(2 * max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AppConstants.DATABASE_VERSION, AppConstants.getInstance().getInt(AppConstants.KEY_DB_VERSION));
        assertEquals(20, new ToeicDao(app).loadPtCategories().size());
        // The store's billing answers unpaid.
        assertFalse(AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, true));
    }

    @Test
    public void aNewDatabaseVersionKeepsScoresAndTheBoughtLicence() throws Exception {
        BillingHelper.setOwnedSkusForTest(AppConstants.SKU_LICENSE);
        // prepareDatabase first builds the current database, so the scores and option below are
        // written somewhere the upgrade must carry over.
        new BaseDao(app).prepareDatabase();
        ToeicDao dao = new ToeicDao(app);
        ExamItem photos = (ExamItem) dao.loadPtCategories().get(0);
        photos.setScore(6);
        dao.updatePtCategory(photos);
        ExamItem reading = (ExamItem) dao.loadSCategories().get(0);
        reading.setScore(12);
        dao.updateSScore(reading);
        dao.setOption(true);
        // One below the current version makes the next start treat the database as old and upgrade
        // it.
        AppConstants.getInstance().putInt(AppConstants.KEY_DB_VERSION, AppConstants.DATABASE_VERSION - 1);

        start();

        assertEquals(6, ((ExamItem) dao.loadPtCategories().get(0)).getScore());
        assertEquals(12, ((ExamItem) dao.loadSCategories().get(0)).getScore());
        assertTrue(dao.getOption());
        assertTrue(AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false));
    }

    @Test
    public void aSecondStartFindsTheDatabaseInPlace() throws Exception {
        start();
        ToeicDao dao = new ToeicDao(app);
        ExamItem photos = (ExamItem) dao.loadPtCategories().get(0);
        photos.setScore(6);
        dao.updatePtCategory(photos);

        // The second start must leave the score of 6 in place rather than rebuild the database.
        Intent next = start();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, ((ExamItem) dao.loadPtCategories().get(0)).getScore());
    }
}
