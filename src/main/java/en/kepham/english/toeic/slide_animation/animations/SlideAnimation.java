package en.kepham.english.toeic.slide_animation.animations;

import android.view.View;

/**
 * Fades a slide's description in when its page comes up.
 */
public class SlideAnimation {

    public void onNextItemAppear(View description) {
        description.setAlpha(0f);
        description.animate().alpha(1f).setDuration(400).start();
    }
}
