package en.kepham.english.toeic.part4;

import android.view.View;

/**
 * Moves the pager back one page. On the first page the target is -1, which ViewPager clamps to
 * page 0.
 */
class PrevButtonListener implements View.OnClickListener {
    final Lesson4Activity holder;

    PrevButtonListener(Lesson4Activity act) {
        holder = act;
    }

    @Override
    public void onClick(View v) {
        holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() - 1);
    }
}
