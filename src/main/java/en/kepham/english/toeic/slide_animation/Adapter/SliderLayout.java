/*
 * One slide list backs the pager's adapter and the indicator text. The page listener refreshes the
 * indicator, fades in the new page's description through the optional SlideAnimation, and passes
 * every pager event on to the registered listeners. Paging runs on a main-thread Handler: it
 * starts only when setDuration posts the cycle, each cycle reposts itself, and detaching removes
 * it.
 */
package en.kepham.english.toeic.slide_animation.Adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.slide_animation.Tricks.ViewPagerEx;
import en.kepham.english.toeic.slide_animation.animations.SlideAnimation;
import en.kepham.english.toeic.slide_animation.slides.BaseSlideView;

import java.util.ArrayList;

/**
 * A pager of slides that moves on by itself every duration milliseconds, with a page indicator
 * and a page transformer.
 */
public class SliderLayout extends RelativeLayout {

    public enum Transformer {
        Accordion
    }

    public enum PresetIndicator {
        Center_Bottom
    }

    private final ArrayList<BaseSlideView> slides = new ArrayList<BaseSlideView>();
    private final ArrayList<ViewPagerEx.OnPageChangeListener> listeners = new ArrayList<ViewPagerEx.OnPageChangeListener>();
    private final ViewPager pager;
    private final Handler handler = new Handler();
    private TextView indicator;
    private SlideAnimation animation;
    private long duration = 4000L;

    /**
     * Moves on one page and wraps: with 3 slides on page 2, (2 + 1) % 3 = 0 returns to the first;
     * with 0 or 1 slides it stays put but still reposts, so the loop keeps running.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(R.id.slider_pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = slides.get(position).getView();
                // The position tag lets onPageSelected find this page again with findViewWithTag,
                // which compares tags with equals.
                page.setTag(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (ViewPagerEx.OnPageChangeListener l : listeners) {
                    l.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator();
                View page = pager.findViewWithTag(position);
                // findViewWithTag returns null when no child carries the tag; then only the
                // animation is skipped, and the listeners still hear of the selection.
                if (animation != null && page != null) {
                    animation.onNextItemAppear(page.findViewById(R.id.slide_description));
                }
                for (ViewPagerEx.OnPageChangeListener l : listeners) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.OnPageChangeListener l : listeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void addSlider(BaseSlideView slide) {
        slides.add(slide);
        // ViewPager must be told whenever getCount changes, or it throws IllegalStateException on
        // its next layout pass.
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void setPresetTransformer(Transformer transformer) {
        // Accordion: each page folds against the edge it leaves by.
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Position runs from -1 to 1 around the visible page: at -0.25 the pivot is the
                // left edge and scaleX is 0.75, at 0.25 the pivot is the right edge and scaleX is
                // again 0.75, and at 0 the page keeps its full width.
                page.setPivotX(position < 0 ? 0 : page.getWidth());
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
            }
        });
    }

    public void setPresetTransformer(String name) {
        // Strips the word Transformer, so AccordionTransformer and Accordion both give Accordion;
        // any other name makes valueOf throw IllegalArgumentException.
        setPresetTransformer(Transformer.valueOf(name.replace("Transformer", "")));
    }

    public void setPresetIndicator(PresetIndicator presetIndicator) {
        // The indicator view is created and added once; later calls only refresh its text.
        if (indicator == null) {
            indicator = new TextView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            indicator.setGravity(Gravity.CENTER);
            addView(indicator, params);
        }
        showIndicator();
    }

    public void setCustomAnimation(SlideAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // Removing first keeps a single pending cycle, so calling this twice does not double the
        // paging speed.
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void showIndicator() {
        if (indicator != null) {
            // The current item is zero-based, so page index 1 of 3 shows 2 / 3; with no slides the
            // text is empty.
            indicator.setText(slides.isEmpty() ? "" : (pager.getCurrentItem() + 1) + " / " + slides.size());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After reattachment the cycle stays stopped until setDuration is called again.
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
