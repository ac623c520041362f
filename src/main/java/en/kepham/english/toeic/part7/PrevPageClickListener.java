/*
 * Moves the lesson's view pager one page back; ViewPager clamps the index, so on the first page
 * nothing moves.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

class PrevPageClickListener implements android.view.View.OnClickListener {
    final Lesson7Activity activity;

    PrevPageClickListener(Lesson7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
