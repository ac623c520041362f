/*
 * Moves the lesson ViewPager back one page on click; on the first page, setCurrentItem leaves it
 * at page 0.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final Lesson1Activity activity;

    PreviousClickListener(Lesson1Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
