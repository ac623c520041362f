/*
 * Binds a list of QuestionItem objects to rows of a four-option multiple-choice layout for a list
 * view. Each getView call fills one row with the numbering, question text and options, checks the
 * stored answer, and attaches an AnswerClickListener that carries the row index. The flags set
 * through setGlobalNumbering and setShowResult are read only inside getView, so rows already drawn
 * change only when getView runs for them again. With showResult on, the options stop taking clicks
 * and the correct and wrong choices are styled.
 */
package en.kepham.english.toeic.part3;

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

public class QuestionP3Adapter extends BaseAdapter{
    ArrayList<QuestionItem> questions;
    LayoutInflater inflater;
    /**
     * These view fields point at the children of the row bound most recently; each getView call
     * overwrites them, so they never describe an earlier row.
     */
    RadioGroup answerGroup;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    TextView questionText;
    TextView idText;

    /**
     * When false, questions are numbered within groups of fifteen; when true, the question's
     * global number is shown as it is.
     */
    boolean globalNumbering;

    /**
     * Starts false in the constructor; when true, getView locks the options and marks the answers.
     */
    boolean showResult;
    Context context;

    public QuestionP3Adapter(ArrayList<QuestionItem> qs, Context context) {

        questions = qs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        showResult = false;
    }

    public void setGlobalNumbering(boolean globalNumbering) {

        this.globalNumbering = globalNumbering;
    }

    public void setShowResult(boolean showResult) {

        this.showResult = showResult;
    }

    @Override
    public int getCount() {

        return questions.size();
    }

    @Override
    public Object getItem(int index) {

        return questions.get(index);
    }

    @Override
    public long getItemId(int index) {

        return 0;
    }

    @Override
    public View getView(final int index, View view, ViewGroup parent) {

        final QuestionItem question = (QuestionItem) getItem(index);
        // A recycled row is reused as it is; otherwise a new row is inflated with attachToRoot
        // false, because the list view adds the row itself.
        if (view == null) {
            view = inflater.inflate(R.layout.question_p3_item_layout, parent, false);
        }

        idText = (TextView) view.findViewById(R.id.txtID);
        questionText = (TextView) view.findViewById(R.id.txtQ);
        radioA = (RadioButton) view.findViewById(R.id.rdA);
        radioB = (RadioButton) view.findViewById(R.id.rdB);
        radioC = (RadioButton) view.findViewById(R.id.rdC);
        radioD = (RadioButton) view.findViewById(R.id.rdD);
        answerGroup = (RadioGroup) view.findViewById(R.id.rdoAnswer);

        // Local numbering takes the number modulo 15 and shows 15 for an exact multiple. For
        // example, 17 gives "Question 2", 30 gives "Question 15", and 15 gives "Question 15".
        if (!globalNumbering) {
            if (question.getNumber() % 15 == 0) {
                idText.setText(context.getString(R.string.question) + " 15");
            } else {
                idText.setText(context.getString(R.string.question) + " " + question.getNumber() % 15);
            }
        } else {
            idText.setText(context.getString(R.string.question) + " " + question.getGlobalNumber());
        }

        questionText.setText(question.getQuestion());
        radioA.setText(question.getOptionA());
        radioB.setText(question.getOptionB());
        radioC.setText(question.getOptionC());
        radioD.setText(question.getOptionD());

        // Answer codes 1 to 4 map to A to D. Any other value leaves no option checked.
        switch (question.getSelectedAnswer()) {
            case 1:
                radioA.setChecked(true);
                break;
            case 2:
                radioB.setChecked(true);
                break;
            case 3:
                radioC.setChecked(true);
                break;
            case 4:
                radioD.setChecked(true);
                break;
            default:
                answerGroup.clearCheck();
                break;
        }

        // A new listener is made on each bind, so the index it carries matches the current
        // position even when the row view is recycled.
        AnswerClickListener answerClickListener = new AnswerClickListener(this, index);

        radioA.setOnClickListener(answerClickListener);
        radioB.setOnClickListener(answerClickListener);
        radioC.setOnClickListener(answerClickListener);
        radioD.setOnClickListener(answerClickListener);

        // setClickable(false) blocks user clicks, so listeners set above stay attached but no
        // longer fire from taps.
        if (showResult) {
            radioA.setClickable(false);
            radioB.setClickable(false);
            radioC.setClickable(false);
            radioD.setClickable(false);
            // A recycled row may still carry the colours and style of the question it showed.
            for (RadioButton radio : new RadioButton[] {radioA, radioB, radioC, radioD}) {
                radio.setTextColor(Color.BLACK);
                radio.setTypeface(null, Typeface.NORMAL);
            }

            // The correct option is shown bold italic in its own colour. A code outside 1 to 4
            // styles nothing, so every option keeps the black, normal text set above.
            switch (question.getCorrectAnswer()) {
                case 1:
                    radioA.setTextColor(Color.parseColor("#ff21ae21"));
                    radioA.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                case 2:
                    radioB.setTextColor(Color.parseColor("#ff21ae21"));
                    radioB.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                case 3:
                    radioC.setTextColor(Color.parseColor("#ff21ae21"));
                    radioC.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                case 4:
                    radioD.setTextColor(Color.parseColor("#ff21ae21"));
                    radioD.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
            }

            // A wrong choice is shown in a second colour and checked again. When the choice is
            // right, the first switch has already checked it. A selected code outside 1 to 4, such
            // as an unanswered question, matches no case here.
            if (question.getSelectedAnswer() != question.getCorrectAnswer()) {
                switch (question.getSelectedAnswer()) {
                    case 1:
                        radioA.setTextColor(Color.parseColor("#ffff3612"));
                        radioA.setChecked(true);
                        break;
                    case 2:
                        radioB.setTextColor(Color.parseColor("#ffff3612"));
                        radioB.setChecked(true);
                        break;
                    case 3:
                        radioC.setTextColor(Color.parseColor("#ffff3612"));
                        radioC.setChecked(true);
                        break;
                    case 4:
                        radioD.setTextColor(Color.parseColor("#ffff3612"));
                        radioD.setChecked(true);
                        break;
                }
            }
        }
        return view;
    }
}
