/*
 * Shows one question in read-only review. onCreate installs the toolbar as the action bar, builds
 * a QuestionFragment from the QuestionItem in the intent, sets the title and puts the fragment
 * into frmQuestion. The fragment is set up so that its answer is already revealed and neither the
 * show-answer nor the submit button appears. The up arrow and the back key both finish the screen
 * with the leftright and rightleft animations.
 */
package en.kepham.english.toeic.part5;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.main.BaseAdActivity;

public class DetailQuestionP5Activity extends BaseAdActivity {

    Toolbar toolbar;
    String title;
    QuestionFragment fragment;
    QuestionItem question;


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_question_p5;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.ADMOB_UNIT_1;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.FACEBOOK_UNIT_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar) findViewById(R.id.app);
        // The toolbar has to be installed before getSupportActionBar is used below.
        this.setSupportActionBar(toolbar);

        buildQuestionFragment();

        title = getString(R.string.question_full);
        this.getSupportActionBar().setTitle(title);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frmQuestion, fragment);
        fragmentTransaction.commit();
    }

    // Builds the review fragment for the question passed in the intent
    private void buildQuestionFragment() {


        // The intent must carry a QuestionItem under the key "question". Without extras, getExtras()
        // returns null and this line throws.
        question =  (QuestionItem) getIntent().getExtras().getSerializable("question");
        fragment = new QuestionFragment();
        // reviewMode hides both buttons in onCreateView, answerState 1 makes refreshAnswerState
        // reveal the script and mark both the pick and the correct option, and stage 0 keeps
        // submit hidden on every refresh.
        fragment.setReviewMode(true);
        fragment.setStage(0);
        fragment.setQuestion(question);
        fragment.setAnswerState(1);
        // The label uses the question's own stored number, not a page position.
        fragment.setNumber(question.getNumber());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_question_p5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // overridePendingTransition only takes effect right after finish() or startActivity,
            // which is why it follows finish().
            finish();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a held back key finishes the screen; the event is still
        // passed to super afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {

            finish();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

        return super.onKeyDown(keyCode, event);
    }
}
