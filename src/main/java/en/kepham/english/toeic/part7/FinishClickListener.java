package en.kepham.english.toeic.part7;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Closes the dialog given at construction.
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
        review.dismiss();
    }
}
