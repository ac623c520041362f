/*
 * Shows the score and a per-question review after a lesson ends. onCreate rebuilds the ten
 * questions from the intent extras written by Lesson1Activity and counts those whose user answer
 * equals the correct one. It shows that count over 10 in the title and hands the list to
 * Part1ResultAdapter. The result-title view is hidden, and the back image gets a
 * BackClickListener.
 */
package en.kepham.english.toeic.part1;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.Part1ResultAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.Part1Question;

import java.util.ArrayList;

public class ResultActivityP1 extends BaseAdActivity {
    TextView titleText, resultTitle;
    ImageView backImage;
    ArrayList<Part1Question> questions;
    ListView questionList;
    Part1ResultAdapter resultAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.RESULT_ADMOB_UNIT_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.RESULT_FACEBOOK_UNIT_ID;
    }

    /**
     * No banner ad on this screen, but an interstitial is requested.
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
        titleText = (TextView) findViewById(R.id.txtTitle);
        backImage = (ImageView) findViewById(R.id.imgBack);
        ToeicDao questionLoader = new ToeicDao(this);
        questionList = (ListView) findViewById(R.id.lvQuestion);
        resultTitle = (TextView) findViewById(R.id.txtResultTitle);
            // Any exception during setup, such as missing extras or a null question, is printed,
            // and the screen is left unfilled.
            try {
                loadQuestions();
                String result = HKApplication.getContext().getString(
                        R.string.correct)
                        + ": " + countCorrectAnswers() + "/10";
                titleText.setText(result);
                resultTitle.setVisibility(View.GONE);
                resultAdapter = new Part1ResultAdapter(questions, this, this);
                questionList.setAdapter(resultAdapter);
                resultAdapter.notifyDataSetChanged();
                backImage.setOnClickListener(new BackClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    private void loadQuestions() {
        this.questions = new ArrayList<Part1Question>();
        // Reads question0 to question9; a missing key yields a null entry, which makes the count
        // in onCreate throw into its catch.
        for (int i = 0; i < 10; i++) {
            questions.add((Part1Question) getIntent().getExtras()
                    .getSerializable("question" + i));
        }

    }

    // Count correctanswer
    private int countCorrectAnswers() {
        int correctCount = 0;
        // An empty list scores 0; each question adds at most one.
        for (int i = 0; i < questions.size(); i++) {
            int userAnswer = questions.get(i).getUserAnswer();
            int correctAnswer = questions.get(i).getCorrectAnswer();
            if (userAnswer == correctAnswer) {
                correctCount += 1;
            }
        }
        return correctCount;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the reverse slide animation after the activity closes.
        overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }
}
