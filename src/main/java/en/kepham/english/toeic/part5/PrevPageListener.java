/*
 * Moves the owning Lession5Activity's view pager back one page on click, reading the activity's
 * viewPager field directly.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

class PrevPageListener implements View.OnClickListener {
    final Lession5Activity activity;

    PrevPageListener(Lession5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager
                .getCurrentItem() - 1);
    }
}
