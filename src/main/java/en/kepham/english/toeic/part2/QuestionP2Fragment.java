/*
 * Shows one Part 2 question as a grid of three choices, A, B and C, with
 * QuestionChoiceClickListener handling the taps. The question, the listener and the answered flag
 * are set from outside through the setters. onCreateView builds fresh choices and an adapter, and
 * onResume marks the stored answer again so that a recreated view shows the earlier pick. When
 * answered is set, the question number label is also shown.
 */
package en.kepham.english.toeic.part2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.ChoiceAdapter;
import en.kepham.english.toeic.models.ChoiceItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.Part2Question;

import java.util.ArrayList;

public class QuestionP2Fragment extends Fragment {
    GridView gridView;
    TextView idText;
    /**
     * When true, taps may change the answer without notifying the listener, and the question
     * number is shown; it has to be set before onCreateView for the label to appear.
     */
    boolean answered = false;
    ArrayList<ChoiceItem> choices;
    ChoiceAdapter adapter;
    ExamListener listener;
    Part2Question question;
    /**
     * Built in the field initializer with this fragment, so it already exists when onCreateView
     * attaches it to the grid.
     */
    public AdapterView.OnItemClickListener choiceClickListener = new QuestionChoiceClickListener(this);

    public void setListener(ExamListener examListener) {
        listener = examListener;
    }

    public QuestionP2Fragment() {
    }

    public Part2Question getQuestion() {
        return question;
    }

    public void setQuestion(Part2Question question) {
        this.question = question;
    }

    public void setAnswered(boolean isAnswered) {
        answered = isAnswered;
    }

    @Override
    public void onResume() {
        // Answers are 1-based, so answer 2 selects choices.get(1), the B cell, and -1 leaves every
        // cell unselected; question must be set before the fragment resumes.
        if (question.getAnswer() != -1) {
            choices.get(question.getAnswer() - 1).setSelected(1);
        }
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_p2, container, false);
        gridView = (GridView) view.findViewById(R.id.lvChoise);
        idText = (TextView)  view.findViewById(R.id.txtID);
        // The choice list is rebuilt on each onCreateView, so the selection flags come only from
        // onResume and later taps.
        choices = new ArrayList<>();
        choices.add(new ChoiceItem("A"));
        choices.add(new ChoiceItem("B"));
        choices.add(new ChoiceItem("C"));
        try {
            adapter = new ChoiceAdapter(choices, getActivity());
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(choiceClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // question is read here only when answered is true, so in that case it must be set before
        // the view is created.
        if (answered){
            idText.setText(getActivity().getString(R.string.question) + " " + question.getNumber());
            idText.setVisibility(View.VISIBLE);
        }
        return  view;
    }
}
