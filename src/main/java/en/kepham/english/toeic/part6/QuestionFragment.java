/*
 * Shows one multiple-choice question with options A to D, an explanation script that starts
 * hidden, and show-answer and submit buttons. onActivityCreated fills in the texts, attaches one
 * AnswerOptionListener to all four options, and attaches a ShowAnswerListener to the show-answer
 * button. updateResultView redraws the view from resultState and isLast. It runs after
 * onActivityCreated and again on every onResume, so a recreated view reflects the stored state.
 * Submit sends a broadcast with the action "submit".
 */
package en.kepham.english.toeic.part6;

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
import en.kepham.english.toeic.models.QuestionItem;

public class QuestionFragment extends Fragment {

    /**
     * Must be set before onActivityCreated, which reads it without a null check.
     */
    QuestionItem question;
    /**
     * One-based number shown in the header, e.g. 3 shows the question string followed by " 3.".
     */
    int number;
    /**
     * A value of 1 marks the last question; only then is the submit button made visible.
     */
    int isLast;
    /**
     * 0 keeps the answer hidden; any other value reveals the script and locks the options.
     */
    int resultState = 0;

    TextView questionText;
    TextView idText;
    TextView scriptText;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    Button showAnswerButton;
    Button submitButton;

    /**
     * Read only in onCreateView, so it must be set before the view is built.
     */
    boolean readOnly = false;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_question_fragment_p5,
                        container, false);

        idText = (TextView) rootView.findViewById(R.id.txtID);
        questionText = (TextView) rootView.findViewById(R.id.txtQ);
        scriptText = (TextView) rootView.findViewById(R.id.txtScript);
        radioA = (RadioButton) rootView.findViewById(R.id.rdoA);
        radioB = (RadioButton) rootView.findViewById(R.id.rdoB);
        radioC = (RadioButton) rootView.findViewById(R.id.rdoC);
        radioD = (RadioButton) rootView.findViewById(R.id.rdoD);
        showAnswerButton = (Button) rootView.findViewById(R.id.btnShowAnswer);
        submitButton = (Button) rootView.findViewById(R.id.btnSubmit);

        if (readOnly) {
            showAnswerButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else {
            showAnswerButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Every call reapplies visibility, colors and the submit listener from the current state, so
     * repeated calls give the same result.
     */
    final void updateResultView() {
        if (resultState == 0) {
            scriptText.setVisibility(View.GONE);
        } else {
            scriptText.setVisibility(View.VISIBLE);
            // Once revealed, a question can no longer be answered, and show-answer stops
            // responding.
            radioA.setClickable(false);
            radioB.setClickable(false);
            radioC.setClickable(false);
            radioD.setClickable(false);
            showAnswerButton.setClickable(false);
            // User answer
            switch (question.getUserAnswer()) {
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
            // Correct answer
            switch (question.getCorrectAnswer()) {
                case 1:
                    radioA.setTypeface(null, Typeface.BOLD_ITALIC);
                    radioA.setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 2:
                    radioB.setTypeface(null, Typeface.BOLD_ITALIC);
                    radioB.setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 3:
                    radioC.setTypeface(null, Typeface.BOLD_ITALIC);
                    radioC.setTextColor(Color.parseColor("#ff149e0b"));
                    break;
                case 4:
                    radioD.setTypeface(null, Typeface.BOLD_ITALIC);
                    radioD.setTextColor(Color.parseColor("#ff149e0b"));
                    break;
            }

            // The script turns green when the answer was right and red otherwise.
            if (question.getCorrectAnswer() == question.getUserAnswer()) {
                scriptText.setTextColor(Color.parseColor("#ff149e0b"));
            } else {
                scriptText.setTextColor(Color.parseColor("#da4336"));
            }
        }
        if (isLast == 1) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
        // A new SubmitListener is attached on every call, even while the button is hidden.
        submitButton.setOnClickListener(new SubmitListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Texts are refilled from question in each onActivityCreated, so a recreated view shows
        // them again.
        idText.setText(getString(R.string.question) + " " + String.valueOf(number) + ".");
        questionText.setText(question.getQuestionText());
        radioA.setText(question.getAnswerA());
        radioB.setText(question.getAnswerB());
        radioC.setText(question.getAnswerC());
        radioD.setText(question.getAnswerD());
        scriptText.setText(question.getScript());

        // A single listener instance is shared by all four options.
        AnswerOptionListener listener = new AnswerOptionListener(this);
        radioA.setOnClickListener(listener);
        radioB.setOnClickListener(listener);
        radioC.setOnClickListener(listener);
        radioD.setOnClickListener(listener);

        updateResultView();
        showAnswerButton.setOnClickListener(new ShowAnswerListener(this));
    }

    @Override
    public void onResume() {
        // Reapplies the result state each time the page resumes.
        super.onResume();
        updateResultView();
    }
}
