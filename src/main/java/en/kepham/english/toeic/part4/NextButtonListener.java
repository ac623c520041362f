/*
 * Each click moves the activity's ViewPager one page forward; ViewPager clamps an index past the
 * last page to the last page.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class NextButtonListener implements View.OnClickListener {
    final Lesson4Activity activity;

    NextButtonListener(Lesson4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()+1);
    }
}
