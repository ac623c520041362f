/*
 * Shows a single Part 7 question in review mode, already answered, together with its letter. It
 * reads the question and letter from the launching intent, builds a configured QuestionFragment,
 * and places it in the frmQuestion container. The Up button and the Back key both finish the
 * screen with the same reverse slide animation.
 */
package en.kepham.english.toeic.part7;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class DetailQuesionP7Activity extends BaseAdActivity {

	ArrayList<QuestionItem> questions;
	QuestionItem question;
	LectureItem letter;
	QuestionFragment questionFragment;
    Toolbar toolbar;
    String title;

	@Override
	public int getLayoutId() {
		// The layout must contain the app toolbar and the frmQuestion container that onCreate
		// looks up.
		return R.layout.activity_detail_question_p5;
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.ADMOB_UNIT_P7;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.FACEBOOK_UNIT_P7;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.app);
        setSupportActionBar(toolbar);
        title = getString(R.string.question_full);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load intent data
		buildQuestionFragment();

		// Setup questions
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// questionFragment is only assigned inside buildQuestionFragment, so that call must stay
		// ahead of this transaction.
		fragmentTransaction.replace(R.id.frmQuestion, questionFragment);
		fragmentTransaction.commit();
	}

	private void buildQuestionFragment() {
	    // Get intent data
        question = (QuestionItem) getIntent().getExtras().getSerializable("question");
        letter = (LectureItem) getIntent().getExtras().getSerializable("letter");
        // The fragment takes a list, so the single question is wrapped in a one-element list.
        questions = new ArrayList<>();
        questions.add(question);

        // Setup question fragment
        questionFragment = new QuestionFragment();
        // All settings are applied before the fragment is committed, so it starts in read-only
        // review with the answer already revealed and the letter shown.
        questionFragment.setReviewMode(true);
        questionFragment.setQuestionSet(letter);
        questionFragment.setMode(0);
        questionFragment.setAnswered(true);
        questionFragment.setQuestions(questions);
        questionFragment.setShowLetter(true);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_detail_quesion_p7, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        // Up finishes with the reverse animation, and the item is still passed to super.
        if (id == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding Back finishes only once; the event is still passed to
		// super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.leftright, R.anim.rightleft);
		}
		return super.onKeyDown(keyCode, event);
	}
}
