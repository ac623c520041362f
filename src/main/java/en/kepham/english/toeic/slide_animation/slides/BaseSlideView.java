/*
 * description, image, setScaleType and setOnSlideClickListener return this for chaining;
 * subclasses build the page in getView from the protected fields.
 */
package en.kepham.english.toeic.slide_animation.slides;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * One slide: an image from a URL with a description; a tap goes to the slide's listener.
 */
public abstract class BaseSlideView {

    public enum ScaleType {
        Fit
    }

    public interface OnSlideClickListener {
        void onSliderClick(BaseSlideView slider);
    }

    protected final Context context;
    protected String description;
    protected String url;
    /**
     * Fit is the only ScaleType and the default.
     */
    protected ScaleType scaleType = ScaleType.Fit;
    protected OnSlideClickListener listener;
    /**
     * Reached only through setBundle and getBundle; nothing in this class reads it.
     */
    private Bundle bundle;

    protected BaseSlideView(Context context) {
        this.context = context;
    }

    /**
     * Returns the base type, so a chain that needs subclass methods such as SlideView.setData must
     * call them first or cast.
     */
    public BaseSlideView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSlideView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSlideView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSlideView setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The slide's page; its description view carries the id slide_description.
     */
    public abstract View getView();
}
