package en.kepham.english.toeic.part5;

import android.view.View;

/**
 * Every click, whatever view it comes from, goes to the handler given at construction.
 */
class ActionClickListener implements View.OnClickListener {
    final com.ub5.ue9.ue9 handler;
    final LessonMenuFragment listener;

    ActionClickListener(LessonMenuFragment fragment, com.ub5.ue9.ue9 h) {
        this.listener = fragment;
        this.handler = h;
    }

    @Override
    public void onClick(View v) {
       handler.µ();
    }
}
