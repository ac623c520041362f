/*
 * Holder for two TextView references with getters and setters; it does no work itself, and both
 * fields stay null until set.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.widget.TextView;

class TextPairHolder {
    TextView firstText;
    public TextView getFirstText() {
        return firstText;
    }

    public void setFirstText(TextView firstText) {
        this.firstText = firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public void setSecondText(TextView secondText) {
        this.secondText = secondText;
    }

    TextView secondText;

}
