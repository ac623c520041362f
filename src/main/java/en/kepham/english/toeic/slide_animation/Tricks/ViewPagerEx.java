/*
 * Declares the listener interface to which SliderLayout passes its pager's scroll, selection and
 * scroll-state events unchanged.
 */
package en.kepham.english.toeic.slide_animation.Tricks;

/**
 * The page-change callbacks of the slider.
 */
public class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
