/*
 * Moves the lesson ViewPager forward one page on click; on the last page, setCurrentItem keeps it
 * there.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final Lesson1Activity activity;

    NextClickListener(Lesson1Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
