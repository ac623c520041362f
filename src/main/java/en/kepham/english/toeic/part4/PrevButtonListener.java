/*
 * Each click moves the activity's ViewPager one page back; on the first page, index -1 is clamped
 * to 0 by ViewPager.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class PrevButtonListener implements View.OnClickListener {
    final Lesson4Activity activity;

    PrevButtonListener(Lesson4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
