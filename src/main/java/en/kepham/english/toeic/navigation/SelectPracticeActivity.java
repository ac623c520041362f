/*
 * Hosts the screen for one practice part. onCreate reads the int extra "part", puts the matching
 * fragment for parts 1 to 7 into R.id.Content and sets the toolbar title to that part's name. The
 * quick-choice menu item looks up whichever fragment is in that container and opens a
 * LessonSelectDialog for it with the matching part id. Layout and ad unit ids reach BaseAdActivity
 * through the overrides, and both up and back end with the pop animation.
 */
package en.kepham.english.toeic.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.LessonSelectDialog;
import en.kepham.english.toeic.part1.ExamListFragment;
import en.kepham.english.toeic.part2.LessonListFragment;
import en.kepham.english.toeic.part5.LessonMenuFragment;
import en.kepham.english.toeic.part6.ExamMenuFragment;
import en.kepham.english.toeic.part7.TitleFragment;

public class SelectPracticeActivity extends BaseAdActivity {

    Toolbar toolbar;
    /**
     * Set by readPartNumber; values 1 to 7 pick a fragment and title in onCreate.
     */
    int partNumber;
    MenuItem quickChoiceItem;
    Fragment currentFragment;
    /**
     * These 1–7 values match the switch cases in onCreate and the last LessonSelectDialog
     * argument.
     */
    public static int PART_1_ID = 1;
    public static int PART_2_ID = 2;
    public static int PART_3_ID = 3;
    public static int PART_4_ID = 4;
    public static int PART_5_ID = 5;
    public static int PART_6_ID = 6;
    public static int PART_7_ID = 7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_practice;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.adUnitIdB;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.facebookAdUnitId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        // Must run before the switch below, and the launching intent must carry extras.
        readPartNumber();
        setSupportActionBar(toolbar);
        // This default title stays only when the part number is outside 1 to 7; otherwise a case
        // below replaces it.
        getSupportActionBar().setTitle(getString(R.string.default_main_catory));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Parts 3 and 4 use fully qualified names because the part7 TitleFragment and the part6
        // ExamMenuFragment are imported under the same simple names.
        switch (partNumber) {
            case 1:
                currentFragment = new ExamListFragment();
                getSupportActionBar().setTitle(getString(R.string.part1_name));
                break;
            case 2:
                currentFragment = new LessonListFragment();
                getSupportActionBar().setTitle(getString(R.string.part2_name));
                break;
            case 3:
                currentFragment = new en.kepham.english.toeic.part3.TitleFragment();
                getSupportActionBar().setTitle(getString(R.string.part3_name));
                break;
            case 4:
                currentFragment = new en.kepham.english.toeic.part4.ExamMenuFragment();
                getSupportActionBar().setTitle(getString(R.string.part4_name));
                break;
            case 5:
                currentFragment = new LessonMenuFragment();
                getSupportActionBar().setTitle(getString(R.string.part5_name));
                break;
            case 6:
                currentFragment = new ExamMenuFragment();
                getSupportActionBar().setTitle(getString(R.string.part6_name));
                break;
            case 7:
                currentFragment = new TitleFragment();
                getSupportActionBar().setTitle(getString(R.string.part7_name));
                break;
            default:
                break;
        }
        // replace removes any fragment already in R.id.Content, such as one restored from saved
        // state, before adding the new one.
        transaction.replace(R.id.Content, currentFragment);
        transaction.commit();
    }

    public void readPartNumber() {
        // Bundle.getInt returns 0 when "part" is absent, and 0 matches no case in onCreate.
        partNumber = getIntent().getExtras().getInt("part");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        quickChoiceItem = menu.findItem(R.id.QuickChoise);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each branch passes the live fragment from R.id.Content, cast to its type, with the part
        // id for that fragment. The value 20 is passed unchanged for every part.
        if (itemId == R.id.QuickChoise) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.Content);

            if (fragment instanceof ExamListFragment) {
                new LessonSelectDialog(this, 20, (ExamListFragment) fragment, PART_1_ID).show();
            }
            if (fragment instanceof LessonListFragment) {
                new LessonSelectDialog(this, 20, (LessonListFragment) fragment, PART_2_ID).show();
            }
            if (fragment instanceof en.kepham.english.toeic.part3.TitleFragment) {
                new LessonSelectDialog(this, 20, (en.kepham.english.toeic.part3.TitleFragment) fragment, PART_3_ID).show();
            }
            if (fragment instanceof en.kepham.english.toeic.part4.ExamMenuFragment) {
                new LessonSelectDialog(this, 20, (en.kepham.english.toeic.part4.ExamMenuFragment) fragment, PART_4_ID).show();
            }
            if (fragment instanceof LessonMenuFragment) {
                new LessonSelectDialog(this, 20, (LessonMenuFragment) fragment, PART_5_ID).show();
            }
            if (fragment instanceof ExamMenuFragment) {
                new LessonSelectDialog(this, 20, (ExamMenuFragment) fragment, PART_6_ID).show();
            }
            if (fragment instanceof TitleFragment) {
                new LessonSelectDialog(this, 20, (TitleFragment) fragment, PART_7_ID).show();
            }
        }
        // The toolbar's up arrow is handled like the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();    // quay lại
            overridePendingTransition(R.anim.popenter, R.anim.popexit);
        }
        // The base result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the base back handling, so the pop animation applies to whatever transition
        // that handling started.
        overridePendingTransition(R.anim.popenter, R.anim.popexit);
    }
}
