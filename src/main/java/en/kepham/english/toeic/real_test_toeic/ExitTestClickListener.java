/*
 * Handles the exit button on the test screen. If the countdown already reads 00:00:00, the test is
 * submitted at once. Otherwise a title-less yes/no dialog opens. Both of its listeners get this
 * object and the dialog, and "Yes" reaches the activity through owner.activity.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import en.kepham.english.toeic.R;

class ExitTestClickListener implements View.OnClickListener {

    RealToeicTestActivity activity;
    ExitTestClickListener(RealToeicTestActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Compares the displayed text, so this branch depends on the timer showing exactly
        // "00:00:00" when it runs out.
        if (activity.txtCountDownTime.getText().toString().equals("00:00:00")) {
            activity.submitTest();
        } else {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.quit_dialog_layout);
            TextView txtYes = (TextView) dialog.findViewById(R.id.txtYes);
            TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
            txtYes.setOnClickListener(new ConfirmExitClickListener(this, dialog));
            txtNo.setOnClickListener(new CancelExitClickListener(this, dialog));
            dialog.show();
        }
    }
}
