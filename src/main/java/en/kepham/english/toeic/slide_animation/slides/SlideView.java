/*
 * Each getView call builds a frame with an image filling it, loaded from url when one is set,
 * under a top title bar. The bar shows the app entity's title when data is set and the description
 * otherwise. A tap on the page reports this slide to its listener.
 */
package en.kepham.english.toeic.slide_animation.slides;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.imageloader.ImageLoader;
import en.kepham.english.toeic.p.MoreAppEntity;

/**
 * A slide showing an app of the more-apps list.
 */
public class SlideView extends BaseSlideView {

    private MoreAppEntity data;

    public SlideView(Context context) {
        super(context);
    }

    public void setData(MoreAppEntity data) {
        this.data = data;
    }

    public MoreAppEntity getData() {
        return data;
    }

    @Override
    public View getView() {
        // New views on every call, so each page the pager instantiates is a separate view tree.
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (url != null) {
            new ImageLoader(context).display(url, image);
        }
        TextView text = new TextView(context);
        // SliderLayout looks up this id to fade the text in when the page is selected.
        text.setId(R.id.slide_description);
        text.setText(data != null ? data.getTitle() : description);
        // ARGB black at alpha 0x99; the padding below is in pixels, not dp.
        text.setBackgroundColor(0x99000000);
        text.setTextColor(0xffffffff);
        text.setPadding(16, 8, 16, 8);
        page.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after getView still takes effect.
                if (listener != null) {
                    listener.onSliderClick(SlideView.this);
                }
            }
        });
        return page;
    }
}
