/*
 * Opens ShowScriptActivity with the current letter's script, the part title and the lesson number
 * as extras, then plays a push-up transition.
 */
package en.kepham.english.toeic.part7;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.ShowScriptActivity;

class ShowScriptClickListener implements android.view.View.OnClickListener {
    final Lesson7Activity activity;

    ShowScriptClickListener(Lesson7Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShowScriptActivity.class);
        intent.putExtra(ShowScriptActivity.EXTRA_SCRIPT, activity.currentLetter.getScript());
        intent.putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, activity.getString(R.string.part7_name));
        intent.putExtra(ShowScriptActivity.EXTRA_LESSON_ID, activity.menuItem.getNumber());
        activity.startActivity(intent);
        // Called right after startActivity, which is when Android applies the transition to that
        // launch.
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
