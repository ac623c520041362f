/*
 * Moves the test's view pager one page back; on the first page ViewPager clamps -1 to 0.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {

    RealToeicTestActivity activity;
    PreviousPageClickListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
