/*
 * Shows one page of questions through QuestionAdapter, with an optional footer holding show-answer
 * and submit buttons. The setters must run before onCreateView. questions feeds the adapter,
 * readOnly and viewType decide the footer, and answerShown sets the review mode applied in
 * onResume. ShowAnswerClickListener and SubmitClickListener act on this fragment's package-private
 * fields.
 */
package en.kepham.english.toeic.part4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class QuestionFragmentP4 extends Fragment {
    QuestionAdapter adapter;
    boolean answerShown;
    ListView listView;
    ExamListener mListener;
    ArrayList<QuestionItem> questions;
    boolean readOnly;
    TextView showAnswerButton;
    TextView submitButton;
    int viewType;

    public QuestionFragmentP4() {
        this.answerShown = false;
        this.readOnly = false;
    }

    public void setListener(ExamListener listener) {
        this.mListener = listener;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setAnswerShown(boolean answerShown) {
        this.answerShown = answerShown;
    }

    public ArrayList<QuestionItem> getQuestions() {
        return this.questions;
    }

    public void setQuestions(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_fragment_p3, container, false);
        this.listView = (ListView) view.findViewById(R.id.lvQuestion);
        this.adapter = new QuestionAdapter(this.questions, getActivity());
        // Read-only pages label each question by its id.
        this.adapter.setShowQuestionId(this.readOnly);
        // The footer appears only on editable pages with viewType 1. Other pages show the bare
        // list.
        if (!this.readOnly && this.viewType == 1) {
            View footerView = inflater.inflate(R.layout.footer_question_fragmentp3_layout, this.listView, false);
            this.listView.addFooterView(footerView, null, false);
            // Submit appears only when the first question's number modulo 15 is 13, for example 13
            // or 28. questions must not be empty here.
            if (this.questions.get(0).getNumber() % 15 == 13) {
                this.submitButton = (TextView) this.listView.findViewById(R.id.btnSubmit);
                this.submitButton.setVisibility(View.VISIBLE);
                this.submitButton.setOnClickListener(new SubmitClickListener(this));
            }
            this.showAnswerButton = (TextView) this.listView.findViewById(R.id.btnShowAnswer);
            // A page opened with answers already shown gets an unclickable show-answer button.
            if (this.answerShown) {
                this.showAnswerButton.setClickable(false);
            } else {
                this.showAnswerButton.setClickable(true);
            }
            this.showAnswerButton.setOnClickListener(new ShowAnswerClickListener(this));
        }
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // answerShown is reapplied on every resume, so a flag set before the view existed still
        // takes effect.
        this.adapter.setReviewMode(this.answerShown);
        this.adapter.notifyDataSetChanged();
    }
}
