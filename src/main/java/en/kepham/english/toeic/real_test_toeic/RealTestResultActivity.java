/*
 * Shows the outcome of a finished full test. It reads each part's questions from the launching
 * intent and turns every question into a ResultItem. It then scores listening and reading and
 * shows every answer in a grid. bindViews must run first, because it creates the results list and
 * the DAO that readIntentExtras and showScores use. The question lists stay on the activity so
 * that ResultItemClickListener can map a tapped grid cell back to its question. A total higher
 * than the stored score is written back through ToeicDao.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ResultItem;

import java.util.ArrayList;

public class RealTestResultActivity extends BaseAdActivity {
	/**
	 * Filled in part order 1 to 7. When every part arrives complete and in number order, index i
	 * holds question number i+1. showScores and ResultItemClickListener both rely on that layout.
	 */
	ArrayList<ResultItem> results;
	ArrayList<Part1Question> part1Questions;
	ArrayList<Part2Question> part2Questions;
	ArrayList<QuestionItem> part5Questions;
	ArrayList<QuestionItem> part6Questions;
	ArrayList<QuestionItem> part7Questions;
	ArrayList<LectureItem> part7Letters;
	ArrayList<QuestionItem> part3Questions;
	ArrayList<QuestionItem> part4Questions;
	ArrayList<LessonScript> part3Scripts;
	ArrayList<LessonScript> part4Scripts;
	RealTestResultAdapter resultAdapter;
	ImageView backButton;
	ToeicDao toeicDao;

	/**
	 * Reset to zero in bindViews. totalScore is set only in showScores, before saveBestScore reads
	 * it.
	 */
	int correctListenCount, correctReadCount, listenScore, readScore,
			totalScore;
	TextView listenScoreText, readScoreText, totalScoreText, listenCountText,
			readCountText, timerText;
	String timeString;
	ExamItem testItem;
	GridView resultGrid;
	/**
	 * Created during construction, before onCreate. The listener reads the question lists only at
	 * click time, so they do not need to exist yet.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ResultItemClickListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.activity_result_real_test;
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.admobUnitId;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.facebookUnitId;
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
		// Any exception in these steps is caught and printed, and the steps after the failing one
		// are skipped.
		try {
			bindViews();
			readIntentExtras();
			showScores();
			resultAdapter = new RealTestResultAdapter(this);
			resultAdapter.setItems(results);
			resultGrid.setAdapter(resultAdapter);
			resultAdapter.notifyDataSetChanged();
			resultGrid.setOnItemClickListener(itemClickListener);
			setupBackButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindViews() {
		resultGrid = (GridView) findViewById(R.id.grvResult);
		listenScoreText = (TextView) findViewById(R.id.txtListenScore);
		readScoreText = (TextView) findViewById(R.id.txtReadScore);
		totalScoreText = (TextView) findViewById(R.id.txtTotalScore);
		listenCountText = (TextView) findViewById(R.id.txtNumberListenScore);
		readCountText = (TextView) findViewById(R.id.txtNumberReadScore);
		timerText = (TextView) findViewById(R.id.txtTimer);
		backButton = (ImageView) findViewById(R.id.imgBackToMain);
		results = new ArrayList<>();
		correctListenCount = 0;
		correctReadCount = 0;
		listenScore = 0;
		readScore = 0;
		toeicDao = new ToeicDao(this);
	}

	private void setupBackButton() {
		backButton.setOnClickListener(new BackButtonClickListener(this));

	}

	@SuppressWarnings("unchecked")
	private void readIntentExtras() {
		// Keys l1 to l7 hold each part's questions, lc3 and lc4 the part 3 and 4 scripts, and lt7
		// the part 7 letters.
		Intent intent = getIntent();
		part1Questions = (ArrayList<Part1Question>) intent
				.getSerializableExtra("l1");
		part2Questions = (ArrayList<Part2Question>) intent
				.getSerializableExtra("l2");
		part3Questions = (ArrayList<QuestionItem>) intent
				.getSerializableExtra("l3");
		part3Scripts = (ArrayList<LessonScript>) intent
				.getSerializableExtra("lc3");
		part4Questions = (ArrayList<QuestionItem>) intent
				.getSerializableExtra("l4");
		part4Scripts = (ArrayList<LessonScript>) intent
				.getSerializableExtra("lc4");
		part5Questions = (ArrayList<QuestionItem>) intent
				.getSerializableExtra("l5");
		part6Questions = (ArrayList<QuestionItem>) intent
				.getSerializableExtra("l6");
		part7Questions = (ArrayList<QuestionItem>) intent
				.getSerializableExtra("l7");
		part7Letters = (ArrayList<LectureItem>) intent
				.getSerializableExtra("lt7");
		// Elapsed time in the h:m:s form that formatTime parses.
		timeString = intent.getExtras().getString("time");
		testItem = (ExamItem) intent.getSerializableExtra("itemMenu");

		// Each loop records the question number, whether the user's answer equals the correct one,
		// and the correct answer, so the grid shows the right letter for every question.
		for (int i = 0; i < part1Questions.size(); i++) {
			boolean isCorrect = part1Questions.get(i).getUserAnswer() == part1Questions
					.get(i).getCorrectAnswer();
			int answer = part1Questions.get(i).getCorrectAnswer(), position = part1Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part2Questions.size(); i++) {
			boolean isCorrect = part2Questions.get(i).getUserAnswer() == part2Questions
					.get(i).getCorrectAnswer();
			int answer = part2Questions.get(i).getCorrectAnswer(), position = part2Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part3Questions.size(); i++) {
			boolean isCorrect = part3Questions.get(i).getUserAnswer() == part3Questions
					.get(i).getCorrectAnswer();
			int answer = part3Questions.get(i).getCorrectAnswer(), position = part3Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part4Questions.size(); i++) {
			boolean isCorrect = part4Questions.get(i).getUserAnswer() == part4Questions
					.get(i).getCorrectAnswer();
			int answer = part4Questions.get(i).getCorrectAnswer(), position = part4Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part5Questions.size(); i++) {
			boolean isCorrect = part5Questions.get(i).getUserAnswer() == part5Questions
					.get(i).getCorrectAnswer();
			int answer = part5Questions.get(i).getCorrectAnswer(), position = part5Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part6Questions.size(); i++) {
			boolean isCorrect = part6Questions.get(i).getUserAnswer() == part6Questions
					.get(i).getCorrectAnswer();
			int answer = part6Questions.get(i).getCorrectAnswer(), position = part6Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

		for (int i = 0; i < part7Questions.size(); i++) {
			boolean isCorrect = part7Questions.get(i).getUserAnswer() == part7Questions
					.get(i).getCorrectAnswer();
			int answer = part7Questions.get(i).getCorrectAnswer(), position = part7Questions
					.get(i).getNumber();
			ResultItem resultItem = new ResultItem(position, isCorrect, answer);
			results.add(resultItem);
		}

	}

	public void saveBestScore() {
		// Only a strictly higher total is saved, so a tie leaves the stored score alone. testItem
		// is also updated in memory.
		if (totalScore > testItem.getScore()) {
			testItem.setScore(totalScore);
			toeicDao.updateRtScore(testItem);
		}
	}

	public String formatTime(String passedTime) {
		// passedTime is "h:m:s"; the result is the time left of the two hours
		String[] arrTimeData = passedTime.split(":");
		// Example: "0:45:30" gives 0*3600 + 45*60 + 30 = 2730 seconds, and 7200000 - 2730000 =
		// 4470000 ms (1 h 14 min 30 s) is formatted.
		int sec = Integer.parseInt(arrTimeData[0]) * 3600
				+ Integer.parseInt(arrTimeData[1]) * 60
				+ Integer.parseInt(arrTimeData[2]);
		final String remainSec = AppUtils.formatDuration(7200000L - 1000 * sec);
		return remainSec;
	}

	private void showScores() {
		// Results 0 to 99 are the listening parts and 100 to 199 the reading parts. With fewer
		// than 200 results, get throws and onCreate's catch ends setup.
		for (int i = 0; i < 100; i++)
			if (results.get(i).isCorrect())
				correctListenCount++;
		for (int i = 100; i < 200; i++)
			if (results.get(i).isCorrect())
				correctReadCount++;

		// The DAO lookups turn raw correct counts into scaled scores, shown out of 495 each and
		// 990 in total.
		listenScore = toeicDao.getSLevel(correctListenCount);
		readScore = toeicDao.getSRatio(correctReadCount);
		totalScore = listenScore + readScore;
		listenScoreText.setText(listenScore + "/495");
		readScoreText.setText(readScore + "/495");
		totalScoreText.setText(getString(R.string.test_score) + " " + totalScore
				+ "/990");

		listenCountText.setText(correctListenCount + "/100");
		readCountText.setText(correctReadCount + "/100");
		timerText.setText(formatTime(timeString));
		saveBestScore();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_result_real_test, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Uses the exam title rather than the share text used by the back button.
		AppUtils.showExitDialog(this, getString(R.string.exam) + " " + testItem.getTitle(),testItem.getIconRes());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

}
