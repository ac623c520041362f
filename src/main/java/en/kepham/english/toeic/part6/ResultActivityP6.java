/*
 * Shows the outcome of an exam. It reads twelve QuestionItem extras named question0 to question11,
 * puts the correct count out of 12 in the toolbar title, and lists each question through
 * ResultItemAdapter. It shows a banner ad but no interstitial. Leaving by the back key or the
 * toolbar arrow plays the leftright and rightleft transition.
 */
package en.kepham.english.toeic.part6;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.ResultItemAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class ResultActivityP6 extends BaseAdActivity {

    ListView listView;
    Toolbar toolbar;
    ArrayList<QuestionItem> questions;
    ResultItemAdapter adapter;
    TextView resultTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_p1;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.RESULT6_ADMOB_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.RESULT6_FACEBOOK_ID;
    }

    @Override
    public boolean hasBanner() {
        return true;
    }

    @Override
    public boolean hasInterstitial() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.app);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.lvQuestion);
        resultTitle = (TextView) findViewById(R.id.txtResultTitle);

        // An exception while loading or counting is printed, and the list is left without an
        // adapter.
        try {
            loadAnswers();
            // The title is the correct string, then a colon and the count over 12, e.g. 9 right
            // answers append ": 9/12".
            String title = getApplication().getString(R.string.correct) + ": " + countCorrect() + "/12";
            getSupportActionBar().setTitle(title);
            adapter = new ResultItemAdapter(questions, this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int countCorrect() {
        int mCount = 0;
        // A question counts when its user answer equals its correct answer, the same rule
        // Lession6Activity uses.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getUserAnswer() == questions.get(i).getCorrectAnswer()) {
                mCount++;
            }
        }
        return mCount;
    }

    public void loadAnswers() {
        questions = new ArrayList<>();
        // The 12 here must match the number of question extras Lession6Activity puts; a missing
        // key puts a null entry in the list, since Bundle returns null for absent keys.
        for (int i = 0; i < 12; i++) {
            QuestionItem question = (QuestionItem) getIntent().getExtras().getSerializable("question" + i);
            questions.add(question);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_activity_p5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The transition is overridden right after onBackPressed, so leaving plays leftright
            // and rightleft.
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, not key repeats, triggers this, so a held key does not replay
        // the transition.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            overridePendingTransition(R.anim.leftright,
                    R.anim.rightleft);
        }
        return super.onKeyDown(keyCode, event);
    }
}
