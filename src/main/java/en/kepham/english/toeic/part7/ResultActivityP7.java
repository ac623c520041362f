/*
 * Shows the score and a reviewable list of answers after a Part 7 exam. onCreate rebuilds the
 * questions and letters from indexed intent extras written by Lesson7Activity. It fills a
 * ReviewAdapter and sets the title to the number correct over the total. Up and Back both leave
 * through onBackPressed, which applies the reverse slide animation.
 */
package en.kepham.english.toeic.part7;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.ReviewAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class ResultActivityP7 extends BaseAdActivity {

    Toolbar toolbar;
    int questionCount;
    int letterCount;
    ListView resultList;
	ReviewAdapter adapter;
	ArrayList<QuestionItem> questions;
	TextView resultTitle;
	ProgressBar progressBar;
	ArrayList<LectureItem> letters;
	
	/**
	 * Created when the field is initialised and holds this activity; it is attached to the list in
	 * setupItemClick.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ResultItemClickListener(this);
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_result_p1;
	}
	
	@Override
	public String getAdMobUnitId() {
		return AppConstants.ADMOB_UNIT_RESULT;
	}
	
	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.FACEBOOK_UNIT_RESULT;
	}

	/**
	 * No banner on this screen; it shows an interstitial instead.
	 */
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
        toolbar = findViewById(R.id.app);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultList = findViewById(R.id.lvQuestion);
		resultTitle = findViewById(R.id.txtResultTitle);
		progressBar = findViewById(R.id.prgWait);

		// loadAnswers must run before the adapter is built, because it fills questions. Any
		// exception is only logged.
		try {
			loadAnswers();
			adapter = new ReviewAdapter(questions, this);
			resultList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Reads as correct/total; for example, 7 of 10 gives ": 7/10". questionCount equals
			// the list size because loadAnswers reads exactly that many items.
			String title = getApplication().getString(R.string.correct) + ": " + countCorrect() + "/" + questionCount ;
			getSupportActionBar().setTitle(title);
			setupItemClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int countCorrect() {
		int correct = 0;
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).getSelectedAnswer() == questions.get(i).getCorrectAnswer()) {
				correct += 1;
			}
		}
		return correct;
	}

	private void setupItemClick() {
        resultList.setOnItemClickListener(itemClickListener);
	}
	
	public void loadAnswers() {

		// getInt returns 0 for a missing key, so absent counts leave both lists empty.
		questionCount = getIntent().getExtras().getInt("countQ");
		letterCount = getIntent().getExtras().getInt("countL");
		questions = new ArrayList<>();
		for (int i = 0; i < questionCount; i++) {
			// The keys run from "question0" to "question" + (count - 1) and must match the names
			// Lesson7Activity writes.
			QuestionItem item = (QuestionItem) getIntent().getExtras().getSerializable("question" + i);
			questions.add(item);
		}

		letters = new ArrayList<>();
		for (int i = 0; i < letterCount; i++) {
            LectureItem letter = (LectureItem) getIntent().getExtras().getSerializable("letter" + i);
			letters.add(letter);
		}
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_result_activity_p5, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up goes through onBackPressed, so it shares the same exit animation.
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.leftright, R.anim.rightleft);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the first Back event, with repeat count 0, triggers onBackPressed; the event is
			// still passed to super.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
        		
		return super.onKeyDown(keyCode, event);
	}
}
