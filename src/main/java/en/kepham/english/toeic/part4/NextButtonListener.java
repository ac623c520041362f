package en.kepham.english.toeic.part4;

import android.view.View;

/**
 * Moves the pager forward one page. On the last page ViewPager clamps the target back to the last
 * index.
 */
class NextButtonListener implements View.OnClickListener {
    final Lesson4Activity holder;

    NextButtonListener(Lesson4Activity act) {
        holder = act;
    }

    @Override
    public void onClick(View v) {
        holder. viewPager.setCurrentItem(holder.viewPager.getCurrentItem()+1);
    }
}
