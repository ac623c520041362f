/*
 * Main screen that shows one of three sections in R.id.Content: the lesson list, the real test
 * list or the more-apps page. onCreate sets up the toolbar and drawer, shows the lesson list, asks
 * for permissions, runs the rate-prompt logic and starts the PutUserRunnable thread. The drawer
 * reports section changes through onExamSelected. Fragments toggle the banner through
 * setAdVisible. The banner (adLayout) and the lesson fragment's own ad panel are kept hidden
 * whenever the shared KEY_LICENSED flag is true.
 */
package en.kepham.english.toeic.main;

import static android.Manifest.permission.PROCESS_OUTGOING_CALLS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.RateDialog;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.AdVisibilityListener;
import en.kepham.english.toeic.models.RateHelper;
import en.kepham.english.toeic.moreapps.MoreAppsFragment;
import en.kepham.english.toeic.navigation.NavigationDrawerFragment;
import en.kepham.english.toeic.real_test_toeic.RealTestFragment;

public class MainActivity extends BaseAdActivity implements AdVisibilityListener, ExamListener
{
    /**
     * Points at the lesson fragment most recently created; selecting section 0 again replaces it,
     * and another section can leave it detached.
     */
    SelectLessonFragment lessonFragment;

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    private boolean isInitialized = false;
    ToeicDao database;
    /**
     * Starts at 0 to match the lesson fragment added in onCreate, so choosing section 0 first does
     * nothing.
     */
    int currentSection = 0;
    Thread putUserThread = new Thread(new PutUserRunnable(this));

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	// Any exception during setup is printed and swallowed, leaving the activity with whatever was
	// set up before it.
	try
	{
	    super.onCreate(savedInstanceState);
	    database = new ToeicDao(this);
	    toolbar = (Toolbar) findViewById(R.id.app_bar);
	    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	    setSupportActionBar(toolbar);
	    getSupportActionBar().setTitle(getString(R.string.default_main_catory));
	    NavigationDrawerFragment navDrawer = (NavigationDrawerFragment) getSupportFragmentManager()
		    .findFragmentById(R.id.fragment_navigation_drawer);
	    navDrawer.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar, this);
	    FragmentTransaction transation = getSupportFragmentManager().beginTransaction();
	    lessonFragment = new SelectLessonFragment();
	    // Gives the fragment a listener through which it can call setAdVisible.
	    lessonFragment.setListener(this);
	    transation.replace(R.id.Content, lessonFragment);
	    transation.commit();
	    askForPermissions();
	    showRateDialogOrAd();
	    putUserThread.start();
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}

    }

    

    @Override
    public boolean hasBanner()
    {
	return true;
    }

    @Override
    public boolean hasInterstitial()
    {
	return true;
    }

    @Override
    public int getLayoutId()
    {
	return R.layout.activity_main;
    }

    @Override
    public String getFacebookAdUnitId()
    {
	return AppConstants.FACEBOOK_AD_UNIT_ID;
    }

    @Override
    public String getAdMobUnitId()
    {
	return AppConstants.ADMOB_AD_UNIT_ID;
    }

    
    /**
     * Uses the "apprater" preferences to decide between the rate dialog and RateHelper.show.
     * Outside test mode, a user who chose "don't show" or already rated only gets RateHelper. Test
     * mode shows both. Otherwise launches are counted and the dialog appears once enough launches
     * have passed and either the days window has expired or enough events have occurred; a pressed
     * reminder then postpones it by the reminder period. Below the launch threshold nothing is
     * shown. Any exception falls back to RateHelper.show.
     */
    public void showRateDialogOrAd()
    {
	
	try
	{
	    SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
	    Editor editor = prefs.edit();
	    boolean testMode = getResources().getBoolean(R.bool.appirator_test_mode);
	    if (!testMode && (prefs.getBoolean("dontshow", false) || prefs.getBoolean("rateclicked", false)))
		RateHelper.show(this);
	    else if (testMode)
	    {
		RateDialog.showRateDialog(this, editor);
		RateHelper.show(this);
	    }
	    else
	    {
		long launch_count = prefs.getLong("launch_count", 0);
		long event_count = prefs.getLong("event_count", 0);
		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		long date_reminder_pressed = prefs.getLong("date_reminder_pressed", 0);
		try
		{
		    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
		    int curVersionCode = info.versionCode;
		    int prevVersionCode = prefs.getInt("versioncode", 0);
		    // A new version code resets the counters. launch_count is reset only in memory, but it
		    // is incremented and written below, so the stored value becomes 1.
		    if (prevVersionCode != curVersionCode)
		    {
			launch_count = 0;
			event_count = 0;
			editor.putLong("event_count", 0);
		    }
		    editor.putInt("versioncode", curVersionCode);
		}
		catch(Exception e)
		{
		}
		launch_count++;
		editor.putLong("launch_count", launch_count);
		if (date_firstLaunch == 0)
		{
		    date_firstLaunch = System.currentTimeMillis();
		    editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		// Wait at least n days before opening
		if (launch_count >= getResources().getInteger(R.integer.appirator_launches_until_prompt))
		{
		    // The first three multiplications are in int and only the final 1000L widens to long,
		    // so for 3 days this gives 3 * 86400 = 259200 seconds, then 259200000 ms. RateHelper
		    // is shown, not the dialog, only while still inside this window and below the event
		    // threshold.
		    if (System.currentTimeMillis() < date_firstLaunch + (getResources().getInteger(
			    R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L)
			    && event_count < getResources().getInteger(R.integer.appirator_events_until_prompt))
		    {
			RateHelper.show(this);
		    }
		    else if (date_reminder_pressed == 0)
		    {
			RateDialog.showRateDialog(this, editor);
		    }
		    else
		    {
			if (System.currentTimeMillis() >= date_reminder_pressed
				+ (getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L))
			{
			    RateDialog.showRateDialog(this, editor);
			}
			else
			    RateHelper.show(this);
		    }
		}
		// Saves the counts, the first-launch date and the version code; only this branch writes
		// them.
		editor.commit();
	    }
	}
	catch(Exception e)
	{
	    RateHelper.show(this);
	    
	    e.printStackTrace();
	}
    }

    @Override
    protected void onDestroy()
    {
	super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	// Back closes an open drawer first. A repeat count of 0 ignores auto-repeats from a held key.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
		&& drawerLayout.isDrawerOpen(Gravity.START))
	{
	    drawerLayout.closeDrawers();
	    return true;
	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
	super.onActivityResult(requestCode, resultCode, data);
	// The lesson ad panel comes back only when a network is available and the app is not licensed.
	if (AppUtils.isNetworkConnected())
	{
	    // Only the lesson list on screen has an ad panel; another section has left it detached.
	    if (!AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false) && lessonFragment.isAdded())
	    {
		lessonFragment.showAdContainer();
	    }
	}
       
    }

    @Override
    protected void onResume()
    {
	// For a licensed user the banner is hidden, the lesson ad panel is hidden, or the real test
	// list is refreshed, depending on the fragment on screen. This happens before super.onResume
	// runs.
	if (AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false))
	{
	    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.Content);
	    if (adLayout != null) adLayout.setVisibility(View.GONE);
	    if (currentFragment instanceof SelectLessonFragment)
	    {
		SelectLessonFragment fragment = (SelectLessonFragment) currentFragment;
		fragment.hideAdContainer();
	    }
	    else if (currentFragment instanceof RealTestFragment)
	    {
		RealTestFragment fragment = (RealTestFragment) currentFragment;
		fragment.refreshList();
	    }

	}

	super.onResume();

    }

    @Override
    public void onExamSelected(int sectionIndex)
    {
	// Choosing the section already shown is ignored.
	if (currentSection != sectionIndex)
	{
	    currentSection = sectionIndex;
	    switch (sectionIndex)
	    {

	    // A fresh lesson fragment replaces lessonFragment so later calls reach the attached one.
	    // The banner is hidden because this fragment has its own ad panel.
	    case 0:
		getSupportActionBar().setTitle(R.string.trainning);
		FragmentTransaction transation1 = getSupportFragmentManager().beginTransaction();
        SelectLessonFragment selectLessonFragment = new SelectLessonFragment();
        selectLessonFragment.setListener(this);
        lessonFragment = selectLessonFragment;
        transation1.replace(R.id.Content,selectLessonFragment );
        if (adLayout != null)
        {
            adLayout.setVisibility(View.GONE);
        }


        transation1.commit();
		break;

	    // Sections 1 and 2 show the banner unless the app is licensed.
	    case 1:
		getSupportActionBar().setTitle(R.string.action);
		FragmentTransaction transation2 = getSupportFragmentManager().beginTransaction();
		RealTestFragment realTestFragment = new RealTestFragment();
		transation2.replace(R.id.Content, realTestFragment);
            transation2.commit();
            if (adLayout != null)
            {
                if (!AppConstants.getInstance().getBoolean(
                        AppConstants.KEY_LICENSED, false))
                {
                    adLayout.setVisibility(View.VISIBLE);
                }
            }
		break;

	    case 2:
		getSupportActionBar().setTitle(R.string.more_app);
		FragmentTransaction transation3 = getSupportFragmentManager().beginTransaction();
		transation3.replace(R.id.Content, new MoreAppsFragment());
		transation3.commit();
		if (adLayout != null)
		{
		    if (!AppConstants.getInstance().getBoolean(
			    AppConstants.KEY_LICENSED, false))
		    {
			adLayout.setVisibility(View.VISIBLE);
		    }

		}
		break;

	    // An unknown index still updates currentSection but leaves the content unchanged.
	    default:
		break;
	    }
	}

    }

    /**
     * true shows the banner only if the app is unlicensed; false always hides it; a null adLayout
     * is ignored.
     */
    @Override
    public void setAdVisible(boolean isVisible)
    {
	if (isVisible)
	{
	    if (adLayout != null)
		if (!AppConstants.getInstance().getBoolean(
			AppConstants.KEY_LICENSED, false)) 
		{
		    adLayout.setVisibility(View.VISIBLE);
		}
	}
	else
	{
	    if (adLayout != null) adLayout.setVisibility(View.GONE);
	}
    }

    /**
     * On API 23 and above, if any of the four permissions is missing, all four are requested under
     * code 112, which onRequestPermissionsResult matches.
     */
    private void askForPermissions()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE, READ_PHONE_STATE,PROCESS_OUTGOING_CALLS}, 112);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        try
        {
            if (requestCode == 112) {
                // Only the first result, WRITE_EXTERNAL_STORAGE by the request order, is checked.
                // An empty array, as from an interrupted request, is skipped.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.createNoMediaFile();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
