/*
 * Shows the outcome of an exam. It reads the ten answered questions passed as extras question0 to
 * question9 and puts the number answered correctly in the toolbar as Correct: n/10. It then lists
 * the questions through Part2ResultAdapter. For the ad base class, hasBanner returns false and
 * hasInterstitial returns true.
 */
package en.kepham.english.toeic.part2;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.Part2ResultAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.Part2Question;

import java.util.ArrayList;

public class ResultActivityP2 extends BaseAdActivity {
    ListView questionList;
    ArrayList<Part2Question> questions;
    Part2ResultAdapter adapter;
    TextView toolbarTitle, titleText;
    ImageView backImage;
    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = (TextView) findViewById(R.id.txtTitle);
        backImage = (ImageView) findViewById(R.id.imgBack);
        questionList = (ListView) findViewById(R.id.lvQuestion);
        titleText = (TextView) findViewById(R.id.txtResultTitle);
        // If any step fails, for example because an extra is missing, the stack trace is printed
        // and the screen keeps whatever was already set up.
        try {
            loadQuestions();
            // The total is fixed at 10, matching the ten keys loadQuestions reads, so 7 right
            // shows Correct: 7/10.
            String title = HKApplication.getContext().getString(R.string.correct) + ": " + countCorrectAnswers() +"/10";
            toolbarTitle.setText(title);
            adapter = new Part2ResultAdapter(questions, this, this);
            questionList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            backImage.setOnClickListener(new ResultBackClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super, which finishes the activity, so the leaving animation
        // applies.
        super.onBackPressed();
        overridePendingTransition(R.anim.leftright,R.anim.rightleft);
    }

    public void loadQuestions() {
        questions = new ArrayList<>();
        // Always reads exactly ten keys, and a missing key adds null to the list.
        for (int i = 0; i < 10; i++) {
            questions.add((Part2Question) getIntent().getExtras().getSerializable("question" + i));
        }

    }
    /**
     * Compares each chosen answer with the correct one by ==, the same test Lesson2Activity uses
     * when saving the score.
     */
    private int countCorrectAnswers(){
        int count = 0;
        for(int i=0; i<questions.size(); i++) {
            if(questions.get(i).getSelectedAnswer() == questions.get(i).getCorrectAnswer()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.adUnitIdA;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.cipherKeyA;
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    @Override
    public boolean hasInterstitial() {
        return true;
    }
}
