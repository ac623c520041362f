/*
 * On click, sends a broadcast Intent with action "submit" through the fragment's activity, so the
 * fragment must still be attached.
 */
package en.kepham.english.toeic.part6;

import android.content.Intent;
import android.view.View;

class SubmitListener implements View.OnClickListener {
    final QuestionFragment fragment;

    SubmitListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent filter = new Intent("submit");
        fragment.getActivity().sendBroadcast(filter);
    }
}
