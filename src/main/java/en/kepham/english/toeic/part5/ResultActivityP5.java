/*
 * Shows the outcome of a finished exam. onCreate installs the toolbar, loadAnswers rebuilds the
 * question list from twenty intent extras, countCorrect scores it for the title, and a
 * ResultItemAdapter lists every question. The extras are read under the same keys that
 * Lession5Activity.onExamSelected writes, question0 to question19. The back key and the up arrow
 * both go through onBackPressed followed by a reverse slide transition.
 */
package en.kepham.english.toeic.part5;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.adapter.ResultItemAdapter;
import en.kepham.english.toeic.main.BaseAdActivity;

import java.util.ArrayList;

public class ResultActivityP5 extends BaseAdActivity {

    Toolbar toolbar;
    TextView titleText;
    ArrayList<QuestionItem> answers;
    ListView listView;
    ResultItemAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_p1;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.ADMOB_UNIT_1;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.FACEBOOK_UNIT_1;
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
        toolbar = (Toolbar) findViewById(R.id.app);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.lvQuestion);
        titleText = (TextView) findViewById(R.id.txtResultTitle);

        // A failure while loading or scoring is printed and swallowed, and the title and list are
        // then left as they were.
        try {

            loadAnswers();

            int correctAnswer =this.countCorrect();
            // The denominator is fixed at 20, so 14 matches gives a title ending in 14/20.
            String title = getApplication().getString(R.string.correct) + ": " + correctAnswer + "/20";
            this.getSupportActionBar().setTitle(title);

            resultAdapter = new ResultItemAdapter(answers, this);
            listView.setAdapter(resultAdapter);
            resultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Counts the answers where the selected option is the correct one
    private int countCorrect(){
        int count = 0;
        for(int i=0;i<answers.size();i++)
        {
            if(answers.get(i).getSelectedAnswer() == answers.get(i).getCorrectAnswer())
                count = count+1;
        }

        return count;
    }

    // Reads the 20 answered questions from the intent extras
    public void loadAnswers() {

        answers = new ArrayList<>();

        // Always reads exactly 20 keys. Bundle.getSerializable returns null for a key that is
        // absent, so a shorter set adds nulls, and countCorrect then throws into the catch in
        // onCreate.
        for (int i = 0; i < 20; i++) {
            QuestionItem q = (QuestionItem) getIntent().getExtras().getSerializable(
                    "question" + i);
            answers.add(q);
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
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
           // Only the first down event of a held back key reaches here, and the event still goes
           // on to super.onKeyDown.
           onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

        return super.onKeyDown(keyCode, event);
    }

}
