/*
 * Holds the views of one question row (label, question text, script, and choices A to D) so
 * QuestionAdapter can fill the row through getters after inflating it. QuestionAdapter sets every
 * field before it reads any of them.
 */
package en.kepham.english.toeic.part7;

import android.widget.RadioButton;
import android.widget.TextView;

class QuestionViewHolder {
    public QuestionViewHolder() {

    }

    TextView txtId;
    TextView txtQuestion;
    /**
     * The script view, shown only when answers are revealed.
     */
    TextView txtScript;
    /**
     * rdA through rdD stand for answer values 1 through 4 in QuestionAdapter and
     * AnswerClickListener.
     */
    RadioButton rdA;
    RadioButton rdB;
    RadioButton rdC;
    RadioButton rdD;

    public TextView getTxtId() {
        return txtId;
    }

    public void setTxtId(TextView txtId) {
        this.txtId = txtId;
    }

    public TextView getTxtQuestion() {
        return txtQuestion;
    }

    public void setTxtQuestion(TextView txtQuestion) {
        this.txtQuestion = txtQuestion;
    }

    public TextView getTxtScript() {
        return txtScript;
    }

    public void setTxtScript(TextView txtScript) {
        this.txtScript = txtScript;
    }

    public RadioButton getRdA() {
        return rdA;
    }

    public void setRdA(RadioButton rdA) {
        this.rdA = rdA;
    }

    public RadioButton getRdB() {
        return rdB;
    }

    public void setRdB(RadioButton rdB) {
        this.rdB = rdB;
    }

    public RadioButton getRdC() {
        return rdC;
    }

    public void setRdC(RadioButton rdC) {
        this.rdC = rdC;
    }

    public RadioButton getRdD() {
        return rdD;
    }

    public void setRdD(RadioButton rdD) {
        this.rdD = rdD;
    }

}
