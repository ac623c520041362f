/*
 * Splash flow: onCreate starts the loading animation, raises the media volume and queries billing,
 * and ResultCallback then records the license and calls loadFacebookBanner. If the stored database
 * version matches DATABASE_VERSION, the license flag is synced and MainActivity opens after
 * splashDelayMillis. Otherwise LoadDataTask rebuilds the database off the UI thread and opens
 * MainActivity when done. The rebuild reads learned scores into the list fields before the
 * database is replaced and writes them back afterwards, so loadLists must run before
 * saveListsToDatabase.
 */
package en.kepham.english.toeic.main;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.billing.BillingHelper;
import en.kepham.english.toeic.billing.Purchase;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.common.animation.NewtonCradleLoading;
import en.kepham.english.toeic.database.BaseDao;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;

import java.io.File;
import java.util.ArrayList;

public class SplashScreen extends BaseAdActivity
{
    // Delay
    protected int splashDelayMillis = 500;
    NewtonCradleLoading loadingIndicator;

    AppConstants preferences;

    /**
     * Rows of ExamItem read from the old database by loadLists and written back by
     * saveListsToDatabase after the rebuild.
     */
    ArrayList ptLearned;
    ArrayList qrLearned;
    ArrayList cvLearned;
    ArrayList stLearned;
    ArrayList part7Learned;
    ArrayList part6Learned;
    ArrayList part5Learned;
    ArrayList rtLearned;

    /**
     * Set by ResultCallback from the billing result.
     */
    Boolean hasValidLicense = false;

    @Override
    public int getLayoutId()
    {
	return R.layout.splash_screen;
    }

    @Override
    public String getAdMobUnitId()
    {
	return null;
    }

    @Override
    public String getFacebookAdUnitId()
    {
	return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);

	try
	{
	    preferences = AppConstants.getInstance();
	    loadingIndicator = (NewtonCradleLoading) findViewById(R.id.loading);
	    loadingIndicator.start();
	    adjustMediaVolume();
	    // The result arrives later through checkCallback. If setup throws before that, the catch
	    // calls loadFacebookBanner directly so the splash still proceeds.
	    new BillingHelper(this, AppConstants.encodedValueC).queryInventoryAsync(checkCallback);

	}
	catch(Exception e)
	{
	    e.printStackTrace();
	    loadFacebookBanner();
	}

    }
    /**
     * Syncs the license between the database option and the preference. If the database option is
     * false and the preference is true, the database is set true; if the database option is true,
     * the preference is set true. Once recorded in either place, the license ends up in both.
     */
    private void loadInterstitialAd()
    {
	ToeicDao dao = new ToeicDao(this);
	if (!dao.getOption())
	{
	    boolean licensed = AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false);
	    if (licensed)
	    {
		dao.setOption(licensed);
	    }
	}
	else
	{
	    AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
	}
    }

    @Override
    public boolean hasInterstitial()
    {
	
	return false;
    }

    /**
     * Accepts every purchase passed in, so in ResultCallback a license counts as valid whenever
     * the purchase exists.
     */
    boolean isValidCheck(Purchase licensePurchase)
    {
	return true;
    }
    /**
     * Field initializers run during construction, so this callback exists before onCreate passes
     * it to the billing query.
     */
    BillingHelper.LicenseCheckListener checkCallback = new ResultCallback(this);
    final void loadFacebookBanner()
    {
	AppUtils.createNoMediaFile();
	AppUtils.deleteOldFiles();
	// A matching version means the database is current, so only the license sync and a short delay
	// remain.
	if (preferences.getInt(AppConstants.KEY_DB_VERSION) == AppConstants.DATABASE_VERSION)
	{
	    loadInterstitialAd();
	    Handler handler = new Handler();
	    handler.postDelayed(new StartMainActivityRunnable(this), splashDelayMillis);
	}
	else
	{
	    new LoadDataTask().execute(true);
	}
    }

    /**
     * Scores and purchase status are read from the existing database before prepareDatabase runs,
     * then the new version is stored and the scores and license are written back. Any exception
     * returns false, but launchMainActivity opens MainActivity whatever the result.
     */
    private Boolean rebuildDatabase()
    {

	Boolean rebuilt = true;
	BaseDao dao = new BaseDao(this);
	ToeicDao toeicDao = new ToeicDao(this);
	try
	{
	    // When the database version constant is 15, files in the app's external data directory are
	    // deleted first.
	    if (AppConstants.DATABASE_VERSION == 15)
	    {
		String appPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Android/data/" + HKApplication.getContext().getPackageName();
		File file = new File(appPath);
		deleteFiles(file);
	    }
	    loadLists();
	    boolean pssLicensed = checkPurchaseStatus();
	    dao.prepareDatabase();
	    dao.openDatabase();
	    preferences.putInt(AppConstants.KEY_DB_VERSION, AppConstants.DATABASE_VERSION);

	    saveListsToDatabase();
	    toeicDao.setOption(pssLicensed);

	}
	catch(Exception e)
	{
	    rebuilt = false;
	    e.printStackTrace();
	}

	return rebuilt;
    }

    /**
     * Deletes only the direct children of path. listFiles returns null if path is not a readable
     * directory, and a non-empty subdirectory is not removed because File.delete fails on it and
     * the result is not checked.
     */
    public void deleteFiles(File path)
    {
	try
	{
	    File[] c = path.listFiles();

	    if (c == null) return;

	    for (File f : c)
	    {
		f.delete();
	    }
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Returns false when no database exists or on any exception; a fresh install reads the
     * database option, otherwise the KEY_LICENSED preference is used.
     */
    private boolean checkPurchaseStatus()
    {
	boolean pssLicensed = false;
	try
	{
	    ToeicDao toeicDao = new ToeicDao(this);
	    BaseDao dao = new BaseDao(this);
	    if (dao.databaseExists())
	    {
		if (dao.isFreshInstall())
		{

		    pssLicensed = toeicDao.getOption();

		}
		else
		{
		    pssLicensed = AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false);
		}
	    }
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
	return pssLicensed;
    }
    private void loadLists()
    {
	ToeicDao dao = new ToeicDao(this);
	ptLearned = dao.loadPtLearned();
	qrLearned = dao.loadQrLearned();
	cvLearned = dao.loadCvLearned();
	stLearned = dao.loadStLearned();
	part5Learned = dao.loadIsLearned();
	part6Learned = dao.loadTcLearned();
	part7Learned = dao.loadSLearned();
	rtLearned = dao.loadRtLearned();
    }

    /**
     * Each list is written in order and stops at the first item with a score of 0 or less; for
     * scores 3, 5, 0, 4 only the first two items are saved.
     */
    private void saveListsToDatabase()
    {
	ToeicDao dao = new ToeicDao(this);
	int j;
	if (ptLearned != null && ptLearned.size() > 0)
	{
	    for (j = 0; j < ptLearned.size(); ++j)
	    {
		ExamItem item = (ExamItem) ptLearned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updatePtCategory(item);
		}
		else
		    break;

	    }
	}
	if (qrLearned.size() > 0)
	{
	    for (j = 0; j < qrLearned.size(); ++j)
	    {
		ExamItem item = (ExamItem) qrLearned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateQrScore(item);
		}
		else
		    break;
	    }
	}
	if (cvLearned.size() > 0)
	{
	    for (j = 0; j < cvLearned.size(); ++j)
	    {
		ExamItem item = (ExamItem) cvLearned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateCvScore(item);
		}
		else
		    break;
	    }
	}
	if (stLearned.size() > 0)
	{
	    for (j = 0; j < stLearned.size(); ++j)
	    {
		ExamItem item = (ExamItem) stLearned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateStScore(item);
		}
		else
		    break;
	    }
	}
	if (part5Learned.size() > 0)
	{
	    for (j = 0; j < part5Learned.size(); ++j)
	    {
		ExamItem item = (ExamItem) part5Learned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateIsScore(item);
		}
		else
		    break;
	    }
	}
	if (part6Learned.size() > 0)
	{
	    for (j = 0; j < part6Learned.size(); ++j)
	    {
		ExamItem item = (ExamItem) part6Learned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateTcScore(item);
		}
		else
		    break;
	    }
	}
	if (part7Learned.size() > 0)
	{
	    for (j = 0; j < part7Learned.size(); ++j)
	    {
		ExamItem item = (ExamItem) part7Learned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateSScore(item);
		}
		else
		    break;
	    }
	}
	if (rtLearned.size() > 0)
	{
	    for (j = 0; j < rtLearned.size(); ++j)
	    {
		ExamItem item = (ExamItem) rtLearned.get(j);
		if (item.getScore() > 0)
		{
		    dao.updateRtScore(item);
		}
		else
		    break;
	    }
	}
    }
    /**
     * Runs rebuildDatabase on a background thread, then on the UI thread syncs the license and
     * opens MainActivity with CLEAR_TOP, finishing the splash.
     */
    class LoadDataTask extends AsyncTask<Boolean, Integer, Boolean>
    {

	@Override
	protected void onPreExecute()
	{
	    super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Boolean... params)
	{
	    return prepareInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
	    launchMainActivity(result);
	}

	protected Boolean prepareInBackground(Boolean... params)
	{
	    return rebuildDatabase();
	}

	protected void launchMainActivity(Boolean result)
	{
	    loadInterstitialAd();
	    Intent intent = new Intent(getApplication(), MainActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	    finish();
	}
    }

    /**
     * Raises the music stream to two thirds of its maximum when it is below that, using integer
     * division: with a maximum of 15 the target is 10, so 7 becomes 10 and 12 stays. Flags 0 shows
     * no volume UI.
     */
    private void adjustMediaVolume()
    {
	AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	int streamType = AudioManager.STREAM_MUSIC;
	int curVolume = audioManager.getStreamVolume(streamType);
	int maxVolume = audioManager.getStreamMaxVolume(streamType);

	if (curVolume < 2 * maxVolume / 3)
	    audioManager.setStreamVolume(streamType, 2*maxVolume / 3, 0);
    }



}
