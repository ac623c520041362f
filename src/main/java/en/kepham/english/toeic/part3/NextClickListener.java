/*
 * Moves the activity's view pager forward one page on each click, from the pager's current item.
 */
package en.kepham.english.toeic.part3;

import android.view.View;

class NextClickListener implements View.OnClickListener{
    final Lesson3Activity activity;

    NextClickListener(Lesson3Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()+1);
    }
}
