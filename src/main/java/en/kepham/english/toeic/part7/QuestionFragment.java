/*
 * Shows one set of questions in a list whose footer holds a show-answer button and an optional
 * submit button, plus a button that opens the set's script in a dialog. The host configures it
 * through the setters before the view is built: questions, mode, review and letter flags, answered
 * state, and the LectureItem whose script the dialog shows. onCreateView builds the adapter and
 * buttons from that state. onResume passes the answered flag to the adapter.
 */
package en.kepham.english.toeic.part7;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class QuestionFragment extends Fragment {
    QuestionAdapter adapter;
    /**
     * Only the value 1 is checked, and it adds the submit button to the footer.
     */
    int mode = 0;
    LectureItem questionSet;
    TextView showAnswerView;
    TextView submitView;
    /**
     * ShowAnswerClickListener sets this to true; onResume copies it into the adapter.
     */
    boolean answered = false;
    android.view.View.OnClickListener showScriptListener = new ShowScriptFragmentClickListener(this);
    ExamListener listener;
    boolean reviewMode = false;
    boolean showLetter = false;
    Button showLetterButton;
    ArrayList<QuestionItem> questions;
    ListView listView;

    public QuestionFragment() {

    }

    public void setListener(ExamListener listener) {
        this.listener = listener;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;

    }

    public void setQuestionSet(LectureItem set) {
        this.questionSet = set;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public ArrayList<QuestionItem> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionItem> questions) {
        this.questions = questions;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_question_fragment_p3, container, false);
        listView = (ListView) rootView.findViewById(R.id.lvQuestion);
        showLetterButton = (Button) rootView.findViewById(R.id.btnShowLetter);
        // Hidden by default; shown when showLetter is set or in review mode.
        showLetterButton.setVisibility(android.view.View.GONE);

        adapter = new QuestionAdapter(getActivity());
        adapter.setReviewMode(reviewMode);
        // questions is read here, so setQuestions has to be called before the view is built.
        adapter.setItems(questions);

        if (showLetter) {
            showLetterButton.setVisibility(android.view.View.VISIBLE);

        }
        if (!reviewMode) {
            android.view.View footerView = inflater.inflate(R.layout.footer_question_fragmentp3_layout, listView,
                    false);
            // Added before setAdapter below, which older Android versions require for ListView
            // footers; passing false keeps the footer from being selectable as a list item.
            listView.addFooterView(footerView, null, false);
            // mode 1 shows the submit button
            if (mode == 1) {
                // ListView's view lookup also searches its footer views, so the footer's buttons
                // are found before any layout has run.
                submitView = (TextView) listView.findViewById(R.id.btnSubmit);
                submitView.setVisibility(View.VISIBLE);
                submitView.setOnClickListener(new SubmitClickListener(this));
            }
            showAnswerView = (TextView) listView.findViewById(R.id.btnShowAnswer);
            // Set before the lock below, since setting a click listener makes the view clickable.
            showAnswerView.setOnClickListener(new ShowAnswerClickListener(this));
            // A set that is already answered keeps the button locked, so the answer view cannot be
            // triggered again.
            if (answered) {
                showAnswerView.setClickable(false);
            } else {
                showAnswerView.setClickable(true);
            }
            // In both branches the letter button opens the script dialog through the one shared
            // listener.
            showLetterButton.setOnClickListener(showScriptListener);
        } else {
            showLetterButton.setVisibility(android.view.View.VISIBLE);
            showLetterButton.setOnClickListener(showScriptListener);
        }

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // showAnswers is set only here and in ShowAnswerClickListener, not in onCreateView, so a
        // newly built view shows marked answers once the fragment resumes.
        adapter.setShowAnswers(answered);
        adapter.notifyDataSetChanged();

    }

}
