package en.kepham.english.toeic.part7;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Shows the dialog given at construction on every click.
 */
class FinishClickListener implements android.view.View.OnClickListener {
    final TitleFragment menu;
    final DialogPlus review;

    FinishClickListener(TitleFragment menu, DialogPlus review) {
        this.menu = menu;
        this.review = review;
    }

    @Override
    public void onClick(android.view.View v) {
        review.show();
    }
}
