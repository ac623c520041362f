/*
 * Shows the fragment's question-set script in a dialog with no title bar, labelled with the letter
 * string. The dialog's close view is wired to DismissDialogClickListener. A new Dialog is built on
 * every tap.
 */
package en.kepham.english.toeic.part7;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import en.kepham.english.toeic.R;

class ShowScriptFragmentClickListener implements android.view.View.OnClickListener {
    final QuestionFragment fragment;

    ShowScriptFragmentClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        // Requested before setContentView, because window features can only be set before the
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.script_dialog_layout);
        TextView text = (TextView) dialog.findViewById(R.id.txtScript);
        TextView letterText = (TextView) dialog.findViewById(R.id.txtNumberQuestion);
        // questionSet must already be set on the fragment through setQuestionSet.
        text.setText(fragment.questionSet.getScript());
        letterText.setText(fragment.getString(R.string.letter));

        TextView closeView = (TextView) dialog.findViewById(R.id.btnExitdialog);
        closeView.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
