/*
 * Handles the button on the countdown timer's time-up dialog: it submits the test through the
 * timer's activity, then closes the dialog.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;

class TimeUpClickListener implements View.OnClickListener {

    RealToeicTestActivity.TestCountDownTimer host;
    Dialog dialog;
    TimeUpClickListener(RealToeicTestActivity.TestCountDownTimer host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        host.activity.submitTest();
        dialog.dismiss();
    }
}
