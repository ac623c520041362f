/*
 * Forwards any click on the attached view to ResultActivityP1.onBackPressed, so the view acts like
 * the system Back key.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ResultActivityP1 activity;

    BackClickListener(final ResultActivityP1 activityResultActivity) {
        this.activity = activityResultActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
