/*
 * Shows one multiple-choice question with four radio options and an explanation script. The
 * setters have to run before the view is created: reviewMode decides in onCreateView whether the
 * show-answer and submit buttons appear, and question fills the views in onActivityCreated.
 * refreshAnswerState draws the view from answerState and stage and runs again on every onResume;
 * ShowAnswerClickListener sets answerState to 1 and calls it directly. Option taps go to
 * OptionClickListener, and the submit tap goes to listener.
 */
package en.kepham.english.toeic.part5;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;

public class QuestionFragment extends Fragment {

    TextView idText;
    TextView questionText;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    TextView scriptText;

    QuestionItem question;
    int number;
    /**
     * A value of 1 makes refreshAnswerState show the submit button; any other value hides it.
     */
    int stage;
    /**
     * 0 keeps the script hidden and the options tappable; any other value reveals the script and
     * locks the choice.
     */
    int answerState = 0;
    /**
     * Has to be set before submit is tapped on a stage 1 page, because SubmitClickListener calls
     * it directly.
     */
    ExamListener listener;

    Button showAnswerButton;
    Button submitButton;
    boolean reviewMode = false;

    public void setListener(ExamListener listener) {
        this.listener = listener;
    }

    public void setReviewMode(boolean reviewMode){
        this.reviewMode = reviewMode;
    }
    public QuestionFragment() {
    }

    public QuestionItem getQuestion() {
        return question;
    }

    public void setQuestion(QuestionItem question) {
        this.question = question;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_question_fragment_p5, container, false);

        idText = (TextView) layout.findViewById(R.id.txtID);
        questionText = (TextView) layout.findViewById(R.id.txtQ);
        scriptText = (TextView) layout.findViewById(R.id.txtScript);
        radioA = (RadioButton) layout.findViewById(R.id.rdoA);
        radioB = (RadioButton) layout.findViewById(R.id.rdoB);
        radioC = (RadioButton) layout.findViewById(R.id.rdoC);
        radioD = (RadioButton) layout.findViewById(R.id.rdoD);
        showAnswerButton = (Button) layout.findViewById(R.id.btnShowAnswer);
        submitButton = (Button) layout.findViewById(R.id.btnSubmit);

        // reviewMode is read only here, so changing it after the view exists has no effect on
        // these buttons.
        if(reviewMode == true) {
            showAnswerButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }else {
            showAnswerButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        return layout;
    }

    /**
     * Needs the views from onCreateView and a question that is already set. With a nonzero
     * answerState it reveals the script, makes the options and the show-answer button unclickable,
     * checks the user's pick and marks the correct option. When answerState is 0 it only hides the
     * script and does not undo clickability or styles.
     */
    final void refreshAnswerState(){
        if (answerState == 0) {
            scriptText.setVisibility(View.GONE);
        } else {
            scriptText.setVisibility(View.VISIBLE);
            radioA.setClickable(false);
            radioB.setClickable(false);
            radioC.setClickable(false);
            radioD.setClickable(false);
            showAnswerButton.setClickable(false);
            // FORMAT CORRECT ANSWER AND RESULT
            switch (this.question.getSelectedAnswer()) {
                case 1:
                    radioA.setTextColor(Color.parseColor("#da4336"));
                    radioA.setChecked(true);
                    break;
                case 2:
                    radioB.setTextColor(Color.parseColor("#da4336"));
                    radioB.setChecked(true);
                    break;
                case 3:
                    radioC.setTextColor(Color.parseColor("#da4336"));
                    radioC.setChecked(true);
                    break;
                case 4:
                    radioD.setTextColor(Color.parseColor("#da4336"));
                    radioD.setChecked(true);
                    break;
            }

            // This runs after the pick switch, so when both land on the same option its colour is
            // overwritten with #ff149e0b. With pick 3 and correct 3, C is checked and styled as
            // correct; with pick 2 and correct 3, B is checked in #da4336 and C is styled as
            // correct.
            switch (this.question.getCorrectAnswer()) {
                case 1:
                    radioA
                            .setTypeface(null, Typeface.BOLD_ITALIC);
                    radioA
                            .setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 2:
                    radioB
                            .setTypeface(null, Typeface.BOLD_ITALIC);
                    radioB
                            .setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 3:
                    radioC
                            .setTypeface(null, Typeface.BOLD_ITALIC);
                    radioC
                            .setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 4:
                    radioD
                            .setTypeface(null, Typeface.BOLD_ITALIC);
                    radioD
                            .setTextColor(Color.parseColor("#ff149e0b"));
                    break;
            }

            if (this.question.getCorrectAnswer() == this.question
                    .getSelectedAnswer()) {
                scriptText
                        .setTextColor(Color.parseColor("#ff149e0b"));
            } else {
                scriptText
                        .setTextColor(Color.parseColor("#da4336"));
            }

        }

        // Submit visibility is set again here from stage alone, replacing the choice onCreateView
        // made from reviewMode; only stage 1 shows the button.
        if (stage == 1) {
            submitButton.setVisibility(View.VISIBLE);
        } else
            submitButton.setVisibility(View.GONE);


        // A new listener is attached on every refresh; setOnClickListener replaces the previous
        // one, so only one listener is active.
        submitButton.setOnClickListener(new SubmitClickListener(this));

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the view fields are set, but question must already be
        // non-null or these calls throw.
        idText.setText(getString(R.string.question) + " " + this.number);

        questionText.setText(question.getQuestionText());

        radioA.setText(question.getOptionA());
        radioB.setText(question.getOptionB());
        radioC.setText(question.getOptionC());
        radioD.setText(question.getOptionD());

        scriptText.setText(question.getScript());


        // One handler serves all four options and tells them apart by view id.
        OptionClickListener handler = new OptionClickListener(this);
        radioA.setOnClickListener(handler);
        radioB.setOnClickListener(handler);
        radioC.setOnClickListener(handler);
        radioD.setOnClickListener(handler);

        refreshAnswerState();

        showAnswerButton.setOnClickListener(new ShowAnswerClickListener(this));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Redraws the view on every resume, so an answer that was revealed stays revealed when the
        // fragment returns.
        refreshAnswerState();

    }
}
