/*
 * Shows the outcome of a part 3 exam. readExtras rebuilds 15 questions and 5 scripts from the
 * extras "question0" to "question14" and "script0" to "script4", which
 * Lesson3Activity.openResultScreen writes. onCreate then titles the bar with the number of correct
 * answers out of 15 and hands both lists to ResultListAdapter for the list view. The home button
 * and the back key both call onBackPressed, followed by the same leftright transition.
 */
package en.kepham.english.toeic.part3;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.ResultListAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class ResultActivityP3 extends BaseAdActivity {

    Toolbar toolbar;
    ListView listView;
    ArrayList<QuestionItem> questions;
    ArrayList<LessonScript> scripts;
    ResultListAdapter resultAdapter;
    TextView resultTitle;

    @Override
    public int getLayoutId(){
        return R.layout.activity_result_p1;
   }
    @Override
    public String getAdMobUnitId(){
        return AppConstants.adUnitIdC;
    }
    @Override
    public String getFacebookAdUnitId(){
        return AppConstants.facebookAdUnitKey;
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
        listView =(ListView)findViewById(R.id.lvQuestion);
        resultTitle = (TextView)findViewById(R.id.txtResultTitle);
        // A missing extra makes getSerializable return null, and countCorrect then throws on that
        // entry. The exception is printed, and the list stays without an adapter.
        try{
            readExtras();
           // The denominator is fixed at 15, matching the number of questions readExtras reads.
           getSupportActionBar().setTitle(getApplication().getString(R.string.correct)+": "+countCorrect()+"/15");
            resultAdapter = new ResultListAdapter(questions,scripts,this,this);
            listView.setAdapter(resultAdapter);
            resultAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts questions whose selected index equals the correct index.
     */
    private int countCorrect(){
        int count = 0;
        for(int i = 0;i<questions.size();i++){
            if(questions.get(i).getCorrectIndex() == questions.get(i).getSelectedIndex())
                count++;
        }
        return count;
    }
    public void readExtras() {
        questions = new ArrayList<>();
        scripts = new ArrayList<>();
        // The keys must match those Lesson3Activity writes. Reading them in index order keeps the
        // exam's question order in the list.
        for(int i = 0;i<15;i++) {
            QuestionItem item1 = (QuestionItem) getIntent().getExtras().getSerializable("question"+i);
            questions.add(item1);
        }
        for(int i  = 0;i<5;i++) {
            LessonScript item2 = (LessonScript) getIntent().getExtras().getSerializable("script"+i);
            scripts.add(item2);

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
        switch (id){
            case (android.R.id.home):
                onBackPressed();
                this.overridePendingTransition(R.anim.leftright, R.anim.rightleft);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down event, not the repeats of a held
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            this.overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }
}
