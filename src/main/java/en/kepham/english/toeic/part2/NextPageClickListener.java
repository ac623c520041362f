/*
 * Moves the activity's pager forward one page on each click, starting from whichever page is shown
 * when the click happens.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class NextPageClickListener implements View.OnClickListener
{
    final Lesson2Activity activity;

    NextPageClickListener(Lesson2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        int currentPage = activity.viewPager.getCurrentItem();
        activity.viewPager.setCurrentItem(currentPage + 1);
    }
}
