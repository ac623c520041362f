/*
 * Moves the activity's pager back one page on each click, using the page shown at the moment of
 * the click rather than a stored index.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener
{
    final Lesson2Activity activity;

    PreviousPageClickListener(Lesson2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        int currentPage = activity.viewPager.getCurrentItem();
        activity.viewPager.setCurrentItem(currentPage - 1);
    }
}
