/*
 * Renders each question as a row with a label, the question text, four radio-button choices and a
 * script view. Taps on the choices go to one shared AnswerClickListener, which stores the answer
 * value 1 to 4 on the item and asks this adapter to redraw. When showAnswers is on, the choices
 * stop taking taps, the script appears, and colors mark both the chosen and the correct answer.
 * reviewMode only changes the label.
 */
package en.kepham.english.toeic.part7;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.BaseListAdapter;
import en.kepham.english.toeic.models.QuestionItem;

public class QuestionAdapter extends BaseListAdapter<QuestionItem> {
    Context context;
    QuestionViewHolder holder;
    View.OnClickListener answerClickListener = new AnswerClickListener(this);
    /**
     * setShowAnswers does not redraw anything; QuestionFragment and ShowAnswerClickListener call
     * notifyDataSetChanged after setting it.
     */
    boolean showAnswers;
    /**
     * Resolved once per adapter; field initializers run after the super(context) call.
     */
    int rightColor = getContext().getResources().getColor(R.color.right);
    int wrongColor = getContext().getResources().getColor(R.color.wrong);
    boolean reviewMode = false;

    public QuestionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setReviewMode(boolean reviewMode) {

        this.reviewMode = reviewMode;
    }

    public void setShowAnswers(boolean showAnswers) {

        this.showAnswers = showAnswers;
    }

    @Override
    public View getItemView(QuestionItem item, View convertView, int position) {
        // convertView is ignored and a fresh row is inflated on every call, so the checked button,
        // colors and typeface set below never carry over from another question.
        View view = inflater.inflate(R.layout.question_p3_item_layout, null);
        holder = new QuestionViewHolder();
        holder.setTxtId((TextView) view.findViewById(R.id.txtID));
        holder.setTxtQuestion((TextView) view.findViewById(R.id.txtQ));
        holder.setTxtScript((TextView) view.findViewById(R.id.txtScript));
        holder.setRdA((RadioButton) view.findViewById(R.id.rdA));
        holder.setRdB((RadioButton) view.findViewById(R.id.rdB));
        holder.setRdC((RadioButton) view.findViewById(R.id.rdC));
        holder.setRdD((RadioButton) view.findViewById(R.id.rdD));

        view.setTag(holder);

        holder = (QuestionViewHolder) view.getTag();
        holder.getTxtQuestion().setText(item.getQuestion());
        holder.getRdA().setText(item.getChoiceA());
        holder.getRdB().setText(item.getChoiceB());
        holder.getRdC().setText(item.getChoiceC());
        holder.getRdD().setText(item.getChoiceD());
        // Each choice carries its row position so AnswerClickListener knows which item to update.
        holder.getRdA().setTag(position);
        holder.getRdB().setTag(position);
        holder.getRdC().setTag(position);
        holder.getRdD().setTag(position);
        holder.getTxtScript().setTag(position);
        // Outside review mode the label shows a dash instead of the question number.
        if (reviewMode)
            holder.getTxtId().setText(context.getString(R.string.question) + " " + getItem(position).getNumber());
        else
            holder.getTxtId().setText("-");
        holder.getTxtScript().setText(item.getScript());

        // A selected value other than 1 to 4 checks no button.
        switch (item.getSelectedAnswer()) {
        case 1:
            holder.getRdA().setChecked(true);
            break;
        case 2:
            holder.getRdB().setChecked(true);
            break;
        case 3:
            holder.getRdC().setChecked(true);
            break;
        case 4:
            holder.getRdD().setChecked(true);
            break;
        }
        holder.getRdA().setOnClickListener(answerClickListener);
        holder.getRdB().setOnClickListener(answerClickListener);
        holder.getRdC().setOnClickListener(answerClickListener);
        holder.getRdD().setOnClickListener(answerClickListener);

        // In answer mode the choices stop taking taps and the script is shown.
        if (showAnswers) {
            holder.getRdA().setClickable(false);
            holder.getRdB().setClickable(false);
            holder.getRdC().setClickable(false);
            holder.getRdD().setClickable(false);
            holder.getTxtScript().setVisibility(android.view.View.VISIBLE);
            // The selected choice is painted wrong first, and the correct choice is repainted
            // right afterwards. For example, selected 2 and correct 2 leaves B right and bold
            // italic; selected 1 and correct 3 leaves A wrong and C right.
            switch (getItem(position).getSelectedAnswer()) {
            case 1:

                holder.getRdA().setTextColor(wrongColor);
                break;
            case 2:
                holder.getRdB().setTextColor(wrongColor);
                break;
            case 3:
                holder.getRdC().setTextColor(wrongColor);
                break;
            case 4:
                holder.getRdD().setTextColor(wrongColor);
                break;
            }

            switch (getItem(position).getCorrectAnswer()) {
            case 1:
                holder.getRdA().setTextColor(rightColor);
                holder.getRdA().setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case 2:
                holder.getRdB().setTextColor(rightColor);
                holder.getRdB().setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case 3:
                holder.getRdC().setTextColor(rightColor);
                holder.getRdC().setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case 4:
                holder.getRdD().setTextColor(rightColor);
                holder.getRdD().setTypeface(null, Typeface.BOLD_ITALIC);
                break;

            }

            // The script takes the right color only when the selection equals the correct answer;
            // a value that matches no choice counts as wrong.
            if (getItem(position).getSelectedAnswer() == getItem(position).getCorrectAnswer()) {

                holder.getTxtScript().setTextColor(rightColor);
            } else
                holder.getTxtScript().setTextColor(wrongColor);
        } else {
            // Hidden otherwise; since each row is inflated fresh, nothing needs resetting.
            holder.getTxtScript().setVisibility(View.GONE);
        }

        return view;
    }
}
