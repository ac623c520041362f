/*
 * Runs one exam. The ExamItem from the intent selects questions through ToeicDao; they are
 * shuffled and shown one per QuestionFragment page in a ViewPager. Each fragment writes the user's
 * pick into the same QuestionItem objects held in questions, so countCorrect sees every choice.
 * The submit button on the last page calls onExamSelected, which packs every question into an
 * intent for ResultActivityP5, saves the score when it beats the stored best, and closes this
 * screen. The header text and the arrow buttons follow the selected page.
 */
package en.kepham.english.toeic.part5;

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
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.main.BaseAdActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class Lession5Activity extends BaseAdActivity implements
        ViewPager.OnPageChangeListener, ExamListener {
    ViewPager viewPager; //Khai báo 1 ViewPager
    ArrayList<QuestionItem> questions;
    ExamItem examItem;

    ImageView backImage;
    ImageView nextImage;
    TextView headerText;

    ToeicDao dao;// Database process
    List<Fragment> fragments = new Vector<>();

    private QuestionPagerAdapter pagerAdapter;

    Toolbar toolbar;
    String title;


    private Boolean resultSaved = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_lession5;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.ADMOB_UNIT_2;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.FACEBOOK_UNIT_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from loadExam, such as one from a missing ItemMenu extra, is printed and
        // swallowed, so the activity stays open with whatever was set up before the failure.
        try {

            loadExam();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets up the toolbar and views, then loads and shuffles the exam's questions
    public void loadExam(){

        toolbar = (Toolbar) findViewById(R.id.app);
        this.setSupportActionBar(toolbar);

        // The intent must carry an ExamItem under "ItemMenu". Its exam id drives both the title
        // and the question query.
        examItem = (ExamItem) getIntent().getExtras().getSerializable("ItemMenu");

        title = getString(R.string.exam) + " " + examItem.getExamId();
        this.getSupportActionBar().setTitle(title);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        nextImage = (ImageView) findViewById(R.id.imNext);
        backImage = (ImageView) findViewById(R.id.imgBack);
        headerText = (TextView) findViewById(R.id.txtNumberHeader);


        viewPager = (ViewPager) super.findViewById(R.id.viewpager);

        dao = new ToeicDao(this);
        questions = dao.loadIsQuestions(examItem.getExamId());
        // The order is random on every load, and the page numbers 1..n follow the shuffled order,
        // not the stored one.
        Collections.shuffle(questions);


        buildPages();

        setupPageButtons();

    }



    // Creates one fragment per question and attaches them to the pager
    private void buildPages() {

        for (int i = 0; i < this.questions.size(); i++) {
            QuestionFragment fragment = new QuestionFragment();

            fragment.setQuestion(questions.get(i));
            fragment.setNumber(i + 1);

            // Only the last page gets stage 1, which makes QuestionFragment show its submit
            // button; every other page keeps the default of 0.
            if (i == questions.size() - 1) {
                fragment.setStage(1);
            }

            // Each fragment reports submission back to this activity through onExamSelected.
            fragment.setListener(this);

            this.fragments.add(fragment);
        }

        this.pagerAdapter = new QuestionPagerAdapter(
                getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);

        viewPager.setOnPageChangeListener(this);
    }

    // Wires the next/previous page buttons
    public void setupPageButtons() {

        nextImage.setOnClickListener(new NextPageListener(this));
        backImage.setOnClickListener(new PrevPageListener(this));
    }

    /**
     * Sends RESULT_OK with an empty intent. onExamSelected calls this only after storing a new
     * best score, so any other exit leaves the default RESULT_CANCELED.
     */
    private void setResultOk() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
    }


    /**
     * Counts the questions whose selected answer equals the correct one; for example, 14 matches
     * out of 20 returns 14. It reads questions, which holds the same objects the fragments update.
     */
    private int countCorrect() {
        int correct = 0;

        for (int i = 0; i < questions.size(); i++) {
            if (this.questions.get(i).getSelectedAnswer() == this.questions
                    .get(i).getCorrectAnswer()) {
                correct++;
            }
        }

        return correct;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lession5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it shows the same exit dialog as the
            // back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // super is not called, so the back key does not finish the activity here; instead the exam
        // title and icon are passed to AppUtils.showExitDialog.
        AppUtils.showExitDialog(this, getString(R.string.exam) + " " + examItem.getExamId(), examItem.getIconResId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The header shows the 1-based page number, so position 0 displays 1.
        headerText.setText((position + 1) + "");

        if (position == 0) {
            backImage.setVisibility(View.GONE);
        } else {
            backImage.setVisibility(View.VISIBLE);
        }

        // The next arrow is hidden only at index 19, the twentieth page, whatever the number of
        // questions; the back arrow is hidden only at index 0.
        if (position == 19) {
            nextImage.setVisibility(View.GONE);
        } else {
            nextImage.setVisibility(View.VISIBLE);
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
    public void onExamSelected(int stage) {
        ArrayList<QuestionItem> q = new ArrayList<>();

        Intent i = new Intent(getApplicationContext(), ResultActivityP5.class);
        // Questions are collected in pager order. Each fragment's QuestionItem holds the answer the
        // user selected.
        for (int k = 0; k < fragments.size(); k++) {
            q.add(((QuestionFragment) fragments.get(k)).getQuestion());
        }

        for (int j = 0; j < q.size(); j++) {
            // Each question is stored under its own key (question0, question1 and so on), and
            // ResultActivityP5 reads them back by the same names.
            i.putExtra("question" + j, q.get(j));
        }


        // The score is saved only when it is strictly higher than the stored one: with 12 stored
        // and 15 correct it saves 15; with 15 stored and 15 correct it saves nothing and leaves
        // the result unset.
        if (countCorrect() > examItem.getScore()) {
            examItem.setScore(countCorrect());
            dao.updateIsScore(examItem);
            setResultOk();
        }

        // This screen finishes before the result screen starts, so going back from the results
        // does not return to this exam.
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }
}
