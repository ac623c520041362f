/*
 * Shows the results of one part-four attempt. It rebuilds fifteen questions and five scripts from
 * numbered intent extras, puts the count of correct answers in the toolbar title, and lists the
 * questions and scripts through Part4ResultAdapter. The screen uses an interstitial ad and no
 * banner. Back, from either the toolbar or the key, plays the same slide-out transition.
 */
package en.kepham.english.toeic.part4;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.Part4ResultAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ScriptItem;

import java.util.ArrayList;

public class ResultActivityP4 extends BaseAdActivity {

	Toolbar toolbar;
	Part4ResultAdapter resultAdapter;
	ListView questionList;
	ArrayList<QuestionItem> questions;
	
	ArrayList<ScriptItem> scripts;
	TextView resultTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_result_p1;
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.AD_MOB_UNIT_RESULT;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants. FB_UNIT_RESULT;
	}

	@Override
	public boolean hasBanner() {
		return false;
	}

	@Override
	public boolean hasInterstitial() {
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		toolbar = (Toolbar) findViewById(R.id.app);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		questionList = (ListView) findViewById(R.id.lvQuestion);
		resultTitle = (TextView) findViewById(R.id.txtResultTitle);
		
		// Any failure while reading the extras or building the list is printed, and the title and
		// list are left as the layout sets them.
		try {
			readExtras();
			// readExtras must run first because it fills questions and scripts. For
			// example, 11 right answers of 15 gives "<correct>: 11/15".
			String result = getApplication().getString(R.string.correct) + ": " + countCorrect() + "/" + questions.size();
			getSupportActionBar().setTitle(result);
		
			resultAdapter = new Part4ResultAdapter(this.questions, this.scripts, this, this);
			questionList.setAdapter(resultAdapter);
			resultAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same rule as the lesson screen: a question counts when its selected answer equals
	 * its correct answer under ==.
	 */
	private int countCorrect() {
		int quantity = 0;
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).getSelectedAnswer() == questions.get(i)
					.getCorrectAnswer()) {
				quantity++;
			}
		}
		return quantity;
	}

	/**
	 * Reads question0 to question14 and script0 to script4, matching the keys
	 * Lesson4Activity.openResultScreen writes; an absent key adds null, because getSerializable
	 * returns null for missing keys.
	 */
	public void readExtras() {

		questions = new ArrayList<QuestionItem>();
		scripts = new ArrayList<ScriptItem>();

		for (int i = 0; i < 15; i++) {
			QuestionItem question = (QuestionItem) getIntent().getExtras()
					.getSerializable("question" + i);
			questions.add(question);
		}

		for (int i = 0; i < 5; i++) {
			ScriptItem script = (ScriptItem) getIntent().getExtras().getSerializable(
					"script" + i);
			scripts.add(script);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_result_activity_p3, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Up acts like back and also plays the slide-out transition.
		if (id == android.R.id.home) {
			onBackPressed();
			overridePendingTransition(R.anim.leftright, R.anim.rightleft);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 reacts only to the first key-down of a held back key, so the
		// transition is not repeated.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			overridePendingTransition(R.anim.leftright, R.anim.rightleft);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		overridePendingTransition(R.anim.leftright, R.anim.rightleft);
	}

}
