/*
 * Runs one exam as a paged quiz. loadExam reads the ExamItem extra, loads its questions through
 * ToeicDao.loadTcQuestions and builds one QuestionFragment page per question. Page changes update
 * the header number and the previous and next arrows. The activity is each page's ExamListener.
 * onExamSelected copies every question into extras for ResultActivityP6, stores a better score,
 * and finishes. Back and the home arrow open an exit dialog instead of closing the activity.
 */
package en.kepham.english.toeic.part6;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.part5.QuestionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Lession6Activity extends BaseAdActivity implements ViewPager.OnPageChangeListener, ExamListener {

    Toolbar toolbar;
    ToeicDao database;
    TextView numberText;
    ExamItem exam;
    String title;
    ArrayList<QuestionItem> questions;
    /**
     * Pages in question order. onExamSelected reads answers back from these same instances, so
     * their order must match questions.
     */
    List<Fragment> fragments = new Vector<>();
    private QuestionPagerAdapter pagerAdapter;
    private Boolean saved = false;
    ViewPager viewPager;
    ImageView nextButton;
    ImageView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lession5;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.LESSON6_ADMOB_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.LESSON6_FACEBOOK_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during loading, such as a missing extra, is printed and the activity stays
        // open.
        try {
            loadExam();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadExam() {
        toolbar = (Toolbar) findViewById(R.id.app);
        setSupportActionBar(toolbar);
        // Requires a Serializable ExamItem under the "ItemMenu" extra.
        exam = (ExamItem) getIntent().getExtras().getSerializable("ItemMenu");
        title = getString(R.string.exam) + " " + String.valueOf(exam.getNumber());
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nextButton = (ImageView) findViewById(R.id.imNext);
        backButton = (ImageView) findViewById(R.id.imgBack);
        numberText = (TextView) findViewById(R.id.txtNumberHeader);
        // Must be looked up before buildPages, which attaches the adapter to it.
        viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        database = new ToeicDao(this);
        // Questions are fetched by the exam's number, not by its list position.
        questions = database.loadTcQuestions(exam.getNumber());
        buildPages();
        setupPageButtons();
    }

    private void buildPages() {
        for (int i = 0; i < questions.size(); i++) {
            QuestionFragment mFragment = new QuestionFragment();
            mFragment.setQuestion(questions.get(i));
            mFragment.setNumber(i + 1);
            // setStage(1) is applied only to the final page, e.g. page 12 of 12.
            if (i == (questions.size() - 1)) {
                mFragment.setStage(1);
            }
            // Hands each page this activity as its ExamListener, the route by which onExamSelected
            // is reached.
            mFragment.setListener(this);
            fragments.add(mFragment);
        }
        pagerAdapter = new QuestionPagerAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The activity acts as its own page listener, so onPageSelected keeps the header and
        // arrows in step.
        viewPager.setOnPageChangeListener(this);
    }

    public void setupPageButtons() {
        nextButton.setOnClickListener(new NextPageListener(this));
        backButton.setOnClickListener(new PreviousPageListener(this));
    }

    private void setResultOk() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }

    /**
     * The score is the number of questions whose user answer equals the correct answer, e.g. 9
     * matches out of 12 gives 9.
     */
    private int countCorrect() {
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getUserAnswer() == questions.get(i).getCorrectAnswer())
                score++;
        }
        return score;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lession5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through AppUtils.showExitDialog with the exam title and icon rather than
        // finishing here.
        AppUtils.showExitDialog(this, getString(R.string.exam) + " " + String.valueOf(exam.getNumber()), exam.getImageRes());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based and the header is one-based, so page 0 shows 1.
        numberText.setText(position + 1 + "");
        if (position == 0) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        // Next is hidden on page index 11, the twelfth page, matching the 12 answers
        // ResultActivityP6 reads back.
        if (position == (12 - 1)) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onExamSelected(int position) {
        ArrayList<Object> mQuestion = new ArrayList<>();
        Intent intent = new Intent(getApplicationContext(), ResultActivityP6.class);
        // Answers are read from the fragments' QuestionItem objects and put under keys question0,
        // question1 and so on, the names ResultActivityP6.loadAnswers reads.
        for (int i = 0; i < fragments.size(); i++) {
            QuestionFragment mFragment = (QuestionFragment) fragments.get(i);
            mQuestion.add(mFragment.getQuestion());
        }
        for (int j = 0; j < mQuestion.size(); j++) {
            QuestionItem mQue = (QuestionItem) mQuestion.get(j);
            intent.putExtra("question" + j, mQue);
        }
        // The stored score only rises. With 7 stored, a new 9 is saved through updateTcScore and
        // RESULT_OK is set. A new 6 leaves both untouched, so the caller gets no OK result.
        if (countCorrect() > exam.getScore()) {
            exam.setScore(countCorrect());
            database.updateTcScore(exam);
            setResultOk();
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // finish() closes the quiz, so going back from the results does not return to it.
        finish();
    }
}
