/*
 * Lists multiple-choice questions with four radio options and keeps each answer in its
 * QuestionItem, coding A to D as 1 to 4. OptionClickListener writes taps into the item, and
 * getView reads the item back on every bind, so the item holds the answer rather than the view. In
 * review mode, set by the fragment, the buttons stop responding and the correct option and any
 * different chosen option are marked. The view fields are overwritten on each getView call and
 * point only at the row bound last.
 */
package en.kepham.english.toeic.part4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class QuestionAdapter extends BaseAdapter {
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    RadioGroup answerGroup;
    Context context;
    TextView idText;
    LayoutInflater inflater;
    /**
     * The caller's list is kept as given, and OptionClickListener writes into its elements.
     */
    ArrayList<QuestionItem> items;
    TextView questionText;
    /**
     * Starts false and is switched on by QuestionFragmentP4 when answers are shown.
     */
    boolean reviewMode;
    /**
     * When true, rows are labelled by question id instead of by position within a set of 15.
     */
    boolean showQuestionId;

    public QuestionAdapter(ArrayList<QuestionItem> items, Context context) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.reviewMode = false;
    }

    public void setShowQuestionId(boolean showQuestionId) {
        this.showQuestionId = showQuestionId;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        QuestionItem item = (QuestionItem) getItem(position);
        if (view == null) {
            // There is no view holder, so every bind looks up the children again.
            view = this.inflater.inflate(R.layout.question_p3_item_layout, parent, false);
        }
        this.idText = (TextView) view.findViewById(R.id.txtID);
        this.questionText = (TextView) view.findViewById(R.id.txtQ);
        this.radioA = (RadioButton) view.findViewById(R.id.rdA);
        this.radioB = (RadioButton) view.findViewById(R.id.rdB);
        this.radioC = (RadioButton) view.findViewById(R.id.rdC);
        this.radioD = (RadioButton) view.findViewById(R.id.rdD);
        this.answerGroup = (RadioGroup) view.findViewById(R.id.rdoAnswer);
        if (this.showQuestionId) {
            this.idText.setText(this.context.getString(R.string.question) + " " + item.getId());
        } else if (item.getNumber() % 15 == 0) {
            this.idText.setText(this.context.getString(R.string.question) + " 15");
        } else {
            this.idText.setText(this.context.getString(R.string.question) + " " + (item.getNumber() % 15));
        }
        this.questionText.setText(item.getQuestion());
        this.radioA.setText(item.getAnswerA());
        this.radioB.setText(item.getAnswerB());
        this.radioC.setText(item.getAnswerC());
        this.radioD.setText(item.getAnswerD());
        // Selected answers 1 to 4 check A to D. Any other value leaves no button checked.
        switch (item.getSelectedAnswer()) {
            case 1:
                this.radioA.setChecked(true);
                break;
            case 2:
                this.radioB.setChecked(true);
                break;
            case 3:
                this.radioC.setChecked(true);
                break;
            case 4:
                this.radioD.setChecked(true);
                break;
            default:
                this.answerGroup.clearCheck();
                break;
        }
        // A new listener per bind carries this row's position, so a recycled view writes to the
        // question it now shows.
        OptionClickListener listener = new OptionClickListener(this, position);
        this.radioA.setOnClickListener(listener);
        this.radioB.setOnClickListener(listener);
        this.radioC.setOnClickListener(listener);
        this.radioD.setOnClickListener(listener);
        // Review mode makes the buttons unclickable and styles the correct option in bold italic.
        if (this.reviewMode) {
            // Clickability is only ever turned off here.
            this.radioA.setClickable(false);
            this.radioB.setClickable(false);
            this.radioC.setClickable(false);
            this.radioD.setClickable(false);
            // A recycled row may still carry the colours and style of the question it showed.
            for (RadioButton radio : new RadioButton[] {this.radioA, this.radioB, this.radioC, this.radioD}) {
                radio.setTextColor(Color.BLACK);
                radio.setTypeface(null, Typeface.NORMAL);
            }
            // A correct answer outside 1 to 4 marks no option.
            switch (item.getCorrectAnswer()) {
                case 1:
                    this.radioA.setTypeface(null, Typeface.BOLD_ITALIC);
                    this.radioA.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 2:
                    this.radioB.setTypeface(null, Typeface.BOLD_ITALIC);
                    this.radioB.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 3:
                    this.radioC.setTypeface(null, Typeface.BOLD_ITALIC);
                    this.radioC.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 4:
                    this.radioD.setTypeface(null, Typeface.BOLD_ITALIC);
                    this.radioD.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
            }
            // If the chosen answer differs, it gets the wrong-answer colour and stays checked. An
            // unanswered question, with a value outside 1 to 4, marks nothing. If the answers
            // match, the correct option is already checked by the first switch.
            if (item.getSelectedAnswer() != item.getCorrectAnswer()) {
                switch (item.getSelectedAnswer()) {
                    case 1:
                        this.radioA.setTextColor(Color.parseColor("#ffff3612"));
                        this.radioA.setChecked(true);
                        break;
                    case 2:
                        this.radioB.setTextColor(Color.parseColor("#ffff3612"));
                        this.radioB.setChecked(true);
                        break;
                    case 3:
                        this.radioC.setTextColor(Color.parseColor("#ffff3612"));
                        this.radioC.setChecked(true);
                        break;
                    case 4:
                        this.radioD.setTextColor(Color.parseColor("#ffff3612"));
                        this.radioD.setChecked(true);
                        break;
                }
            }
        }
        return view;
    }
}
