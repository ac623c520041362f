/*
 * Makes a click act like the system back key by calling onBackPressed on the lesson activity it
 * holds.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class LessonButtonClickListener implements View.OnClickListener {
    final Lesson2Activity activity;

    LessonButtonClickListener(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
