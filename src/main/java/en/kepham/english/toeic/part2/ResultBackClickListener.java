/*
 * Makes a click act as back navigation by calling onBackPressed on the result activity it holds.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
    final ResultActivityP2 activity;

    ResultBackClickListener(ResultActivityP2 p) {
        activity = p;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
