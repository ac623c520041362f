/*
 * Moves the test's view pager one page forward.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    RealToeicTestActivity activity;
    NextPageClickListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // On the last page ViewPager clamps the index, so the tap has no effect.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
