/*
 * Runs one timed Part 7 exam as a swipeable set of pages, one page per letter (reading passage).
 * Each page holds the questions for its letter. onCreate reads the exam from the intent, finds the
 * views, loads the exam's letters and questions from ToeicDao, and builds one QuestionFragment per
 * letter in the ViewPager. When a page reports through ExamListener, ResultLoaderTask gathers the
 * answers from every page in order, packs them into an intent, saves a new best score, and opens
 * ResultActivityP7.
 */
package en.kepham.english.toeic.part7;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.LoadDialog;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Lesson7Activity extends BaseAdActivity implements ViewPager.OnPageChangeListener, ExamListener {

	/**
	 * Holds one QuestionFragment per letter, with index i matching letters index i.
	 * ResultLoaderTask depends on this when it casts pages.get(i).
	 */
	List<Fragment> pages = new Vector<Fragment>();
	private QuestionPagerAdapter pagerAdapter;
	
	ImageView backToMainButton;
	TextView numberHeader;
	Button showLetterButton;
	private Boolean letterEnabled = false;
	ImageView nextButton;
	ImageView backButton;
	View.OnClickListener showLetterListener = new ShowScriptClickListener(this);
	
	ViewPager viewPager;
	ExamItem menuItem;
	
	ArrayList<QuestionItem> questions;
	ArrayList<LectureItem> letters;
	ToeicDao repository;
	LectureItem currentLetter;
	int examNumber;
    String title;

	TextView countDownText;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson7;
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
		// loadExam must run first because it finds the views and loads letters and questions,
		// which the later steps use. Any exception is only logged.
		try {
			loadExam();
			setupPages();
			setupShowLetterButton();
			setupBackToMainButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void loadExam() {
	    // Get view
        menuItem = (ExamItem) getIntent().getExtras().getSerializable("ItemMenu");
        examNumber = menuItem.getNumber();
        title = getString(R.string.exam) + " " + menuItem.getNumber();

        nextButton = findViewById(R.id.imNext);
        backButton = findViewById(R.id.imgBack);
        backToMainButton = findViewById(R.id.imgBackToMain);
        numberHeader = findViewById(R.id.txtNumberHeader);
        showLetterButton = findViewById(R.id.btnShowLetter);
        viewPager = findViewById(R.id.viewpager);
        countDownText = findViewById(R.id.txtCountDownTime);

        showLetterButton.setVisibility(View.VISIBLE);

        // Get database
        repository = new ToeicDao(this);
        questions = repository.loadSQuestions(examNumber);
        letters = repository.loadSLectures(examNumber);
        // The first letter is the initial current letter, so letters must be non-empty or get(0)
        // throws.
        currentLetter = letters.get(0);

        // The page buttons are wired here because they were found just above.
        setupPageButtons();
    }
	
	private void setupBackToMainButton() {
		backToMainButton.setOnClickListener(new BackToMainClickListener(this));
	}

	private void setupShowLetterButton() {
		showLetterButton.setOnClickListener(showLetterListener);
	}

	private void setupPages() {
		try {
			QuestionFragment questionFragment;
			// Load view pager
			for (int i = 0; i < letters.size(); i++) {
                questionFragment = new QuestionFragment();
				// Only the last page gets mode 1; every other page keeps the fragment's default
				// mode.
				if (i == letters.size() - 1) {
					questionFragment.setMode(1);
				}

				questionFragment.setQuestionSet(letters.get(i));

				ArrayList<QuestionItem> questionItems = new ArrayList<>();
					// Questions are grouped by letter id. For example, if the letters have ids 4
					// and 5, page 0 gets the questions whose getLetterId is 4 and page 1 gets
					// those with 5. A question that matches no letter appears on no page.
					for (int j = 0; j < questions.size(); j++) {
						if (questions.get(j).getLetterId() == letters.get(i).getId()) {
						questionItems.add(questions.get(j));
					}
				}
				// Add context
				questionFragment.setListener(this);
                questionFragment.setQuestions(questionItems);

				pages.add(questionFragment);
			}
			
			pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), pages);
			viewPager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();
			// Registers this activity so onPageSelected can update the label and the arrow
			// buttons.
			viewPager.setOnPageChangeListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setupPageButtons() {
		nextButton.setOnClickListener(new NextPageClickListener(this));
		backButton.setOnClickListener(new PrevPageClickListener(this));
	}

	private void setResultOk() {
		setResult(RESULT_OK, new Intent());
	}

	/**
	 * Counts the items whose selected answer equals the correct one; for example, 3 matches out of
	 * 5 returns 3.
	 */
	private int countCorrectAnswers(ArrayList<QuestionItem> items) {
		int correctAnswer = 0;


		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getSelectedAnswer() == items.get(i).getCorrectAnswer()) {
				correctAnswer += 1;
			}
		}
		return correctAnswer;
	}

	@Override
	public void onBackPressed() {
    		// Back does not leave directly; it shows the exit dialog, titled with the exam number
    		// and icon.
    		AppUtils.showExitDialog(this, getString(R.string.exam) + " " + menuItem.getNumber(), menuItem.getIconResId());
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_lesson7, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int pos) {
		// pos is zero-based and the label is one-based, so page 2 reads as letter 3.
		showLetterButton.setText(getString(R.string.show_letter) + " " + (pos + 1));
		currentLetter = letters.get(pos);
		// The back arrow is hidden on the first page and the next arrow on the last page; with a
		// single letter, both are hidden.
		if (pos == 0) {
			backButton.setVisibility(View.INVISIBLE);
		} else {
			backButton.setVisibility(View.VISIBLE);
		}
		
		if (pos == letters.size() - 1) {
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onExamSelected(int id) {
		// The id is ignored, so any selection callback from a page starts scoring the whole exam.
		new ResultLoaderTask().execute();
	}
	
	private class ResultLoaderTask extends AsyncTask<Void, Void, Void> {

		LoadDialog progressDialog;
		Intent resultIntent;
		ArrayList<QuestionItem> answeredQuestions;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new LoadDialog(Lesson7Activity.this);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Questions are collected page by page, so they follow letter order, and within a page
			// they follow the order that page returns.
			answeredQuestions = new ArrayList<QuestionItem>();

			resultIntent = new Intent(getApplicationContext(), ResultActivityP7.class);
			for (int i = 0; i < letters.size(); i++) {
				QuestionFragment page = (QuestionFragment) pages.get(i);

				for (int k = 0; k < page.getQuestions().size(); k++) {
					answeredQuestions.add(page.getQuestions().get(k));
				}
			}
			
			// Each question goes under "question" + k and each letter under "letter" + i. The
			// counts under "countQ" and "countL" let ResultActivityP7 read them back by index.
			for (int k = 0; k < answeredQuestions.size(); k++) {
				resultIntent.putExtra("question" + k, answeredQuestions.get(k));
			}

			for (int i = 0; i < letters.size(); i++) {
				resultIntent.putExtra("letter" + i, letters.get(i));
			}

			resultIntent.putExtra("countQ", answeredQuestions.size());
			resultIntent.putExtra("countL", letters.size());

			// Only a strictly higher score is saved and marks RESULT_OK with a non-null intent.
			// For example, a best of 10 with a new score of 12 is saved, but a new score of 10 is
			// not. TitleFragment reloads its list only when that intent comes back.
			if (countCorrectAnswers(answeredQuestions) > menuItem.getBestScore()) {
				menuItem.setBestScore(countCorrectAnswers(answeredQuestions));
                repository.updateSScore(menuItem);
				setResultOk();
			}

			// This activity finishes after launching the result screen, so leaving the results
			// does not return to the exam.
			startActivity(resultIntent);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			finish();

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// Runs after doInBackground returns and closes the dialog opened in onPreExecute.
			progressDialog.dismiss();
		}
	}
}
