/*
 * Displays one Part 1 question. It inflates the photo, an optional question label and a grid of
 * four ChoiceItems, then loads the image through ImageLoader once the activity exists. Grid taps
 * go to ChoiceClickListener, which reads and writes choices, choiceAdapter, question, answered and
 * listener directly. onResume re-marks the stored choice, so the highlight returns when the page
 * comes back.
 */
package en.kepham.english.toeic.part1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.ChoiceAdapter;
import en.kepham.english.toeic.imageloader.ImageLoader;
import en.kepham.english.toeic.models.ChoiceItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.Part1Question;

import java.util.ArrayList;

/**
 * Shows one question as a photo plus a grid of four choices A–D. setQuestion must be called
 * before the views are created, because onCreateView, onActivityCreated and onResume read
 * question without a null check.
 */
public class QuestionFragment extends Fragment {

    ArrayList<ChoiceItem> choices;
    GridView choiceGrid;
    ImageView photo;
    /**
     * Created along with the fragment, before onCreateView builds choices; it touches them only
     * when a tap arrives.
     */
    public AdapterView.OnItemClickListener itemClickListener = new ChoiceClickListener(this);
    TextView questionIdView;
    Part1Question question;
    ImageLoader imageLoader;
    ChoiceAdapter choiceAdapter;
    /**
     * Receives onExamSelected(0) after the first answer outside review mode; it stays null unless
     * setListener is called.
     */
    ExamListener listener;
    /**
     * Review mode: when true, the question label is shown and the choice can be changed on every
     * tap.
     */
    boolean answered = false;

    public void setListener(ExamListener listener) {
        this.listener = listener;
    }

    public Part1Question getQuestion() {
        return question;
    }

    public void setQuestion(final Part1Question question) {
        this.question = question;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    @Override
    public void onResume() {
        // Choices 1–4 map to list indexes 0–3, so choice 3 highlights C; -1 leaves every cell
        // unmarked.
        if (question.getChoice() != -1) {
            choices.get(question.getChoice() - 1).setState(1);
        }
        choiceAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_question_p1, container, false);
        photo = (ImageView) view.findViewById(R.id.imgPhoto);
        questionIdView = (TextView) view.findViewById(R.id.txtID);

        choiceGrid = (GridView) view.findViewById(R.id.grvChoise);

        // A new list is built each time the view is created; the order must stay A–D to match
        // ChoiceClickListener's position mapping.
        choices = new ArrayList<>();
        choices.add(new ChoiceItem("A"));
        choices.add(new ChoiceItem("B"));
        choices.add(new ChoiceItem("C"));
        choices.add(new ChoiceItem("D"));

        choiceAdapter = new ChoiceAdapter(this.choices, this.getActivity());

        choiceGrid.setAdapter(choiceAdapter);
        choiceAdapter.notifyDataSetChanged();
        choiceGrid.setOnItemClickListener(itemClickListener);

        // The numbered question label appears only in review mode, so answered must be set before
        // the view is created.
        if (answered) {
            questionIdView.setVisibility(View.VISIBLE);
            questionIdView.setText(getActivity().getString(R.string.question) + " " + question.getNumber());
        }

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageLoader = new ImageLoader(getActivity());
        this.imageLoader.display(question.getImagePath(), photo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the transition animation to the host activity when this fragment is destroyed.
        getActivity().overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }

}
