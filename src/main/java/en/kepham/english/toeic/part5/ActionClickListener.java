package en.kepham.english.toeic.part5;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Every click, whatever view it comes from, goes to the handler given at construction.
 */
class ActionClickListener implements View.OnClickListener {
    final DialogPlus handler;
    final LessonMenuFragment listener;

    ActionClickListener(LessonMenuFragment fragment, DialogPlus h) {
        this.listener = fragment;
        this.handler = h;
    }

    @Override
    public void onClick(View v) {
       handler.dismiss();
    }
}
