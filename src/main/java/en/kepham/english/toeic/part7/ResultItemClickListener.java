/*
 * Opens a script dialog for a tapped result row. It takes the QuestionItem at that position from
 * the result activity's adapter and finds the lecture in the activity's letters list whose id
 * matches the question's lecture id. It then shows that lecture's script with a close button.
 */
package en.kepham.english.toeic.part7;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.QuestionItem;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final ResultActivityP7 activity;

    ResultItemClickListener(ResultActivityP7 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        LectureItem lecture = null;
        QuestionItem question = (QuestionItem) activity.adapter.getItem(position);
        // A linear search that stops at the first lecture with a matching id; with no match,
        // lecture stays null.
        for (int i = 0; i < activity.letters.size(); i++) {
            if (activity.letters.get(i).getId() == question.getLectureId()) {
                lecture = activity.letters.get(i);
                break;
            }
        }

        final Dialog dialog = new Dialog(activity);
        // Requested before setContentView, because Android accepts window features only before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.script_dialog_layout);
        TextView text = (TextView) dialog.findViewById(R.id.txtScript);
        TextView letterText = (TextView) dialog.findViewById(R.id.txtNumberQuestion);
        text.setText(lecture.getScript());
        letterText.setText(activity.getString(R.string.letter));

        TextView closeView = (TextView) dialog.findViewById(R.id.btnExitdialog);
        closeView.setOnClickListener(new DismissResultDialogClickListener(this, dialog));
        dialog.show();
    }
}
