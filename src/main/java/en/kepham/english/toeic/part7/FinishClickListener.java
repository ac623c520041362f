package en.kepham.english.toeic.part7;

import com.review.dialog.DialogBuilder;

/**
 * Shows the dialog given at construction on every click.
 */
class FinishClickListener implements android.view.View.OnClickListener {
    final TitleFragment menu;
    final DialogBuilder review;

    FinishClickListener(TitleFragment menu, DialogBuilder review) {
        this.menu = menu;
        this.review = review;
    }

    @Override
    public void onClick(android.view.View v) {
        review.show();
    }
}
