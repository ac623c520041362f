/*
 * Moves the lesson's view pager one page forward; ViewPager clamps the index, so on the last page
 * nothing moves.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

class NextPageClickListener implements android.view.View.OnClickListener {
    final Lesson7Activity activity;

    NextPageClickListener(Lesson7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
