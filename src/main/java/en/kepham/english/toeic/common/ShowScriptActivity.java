/*
 * Shows a listening script passed in through intent extras, inside the ad-supporting base
 * activity. onCreate reads the extras before setting up the toolbar, because the toolbar title
 * comes from them.
 */
package en.kepham.english.toeic.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.main.BaseAdActivity;

public class ShowScriptActivity extends BaseAdActivity {
	TextView scriptView;
	String script;
	Toolbar toolbar;
	String barTitle;
	int examId;

	/**
	 * Intent extra keys that callers use to pass the exam id, script text and toolbar title.
	 */
	public static String EXTRA_LESSON_ID = "LESSON_ID";
	public static String EXTRA_SCRIPT = "SCRIPT";
	public static String EXTRA_BAR_TITLE = "BARTITLE";

	@Override
	public int getLayoutId() {
		return R.layout.activity_show_script;
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.ADMOB_UNIT_ID;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.FACEBOOK_UNIT_ID;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		readExtras();
		setUpToolbar();

		scriptView = (TextView) findViewById(R.id.txtScript);
		scriptView.setText(script);

	}

	private void readExtras() {
		// The extras bundle, the title and the script must all be present, because they are used
		// without null checks.
		examId = getIntent().getExtras().getInt(EXTRA_LESSON_ID);
		barTitle = getIntent().getExtras().getString(EXTRA_BAR_TITLE);
		script = getIntent().getExtras().getString(EXTRA_SCRIPT);

		// The check uses the title as passed, before any exam override. For part 3 every line
		// break is doubled, so "A\nB" becomes "A\n\nB".
		if (barTitle.equals(getString(R.string.part3_name))) {
			script = script.replace("\n", "\n\n");
		}

		// A non-zero id replaces the title with the exam label plus the id; for example, id 5
		// gives that label followed by " 5".
		if (examId != 0) {
			barTitle = (getString(R.string.exam) + " " + examId);
		}
	}

	private void setUpToolbar() {
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(barTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The case has no break or return, so the result still comes from the superclass.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// The exit animation is set here, in onDestroy, and not at the point where the activity
		// finishes.
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
		super.onDestroy();
	}

}
