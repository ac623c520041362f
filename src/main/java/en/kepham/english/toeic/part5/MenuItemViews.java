/*
 * Groups the views of one two-cell row behind plain getters and setters. It holds references only
 * and does no lookup or drawing itself. Each field stays null until its setter is called, so a
 * getter returns null for any view not yet set.
 */
package en.kepham.english.toeic.part5;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

/**
 * Holds the views of one list row that has a left and a right cell. Each cell has its own layout,
 * progress arc, icon and label.
 */
class MenuItemViews {

    public TextView getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(TextView leftLabel) {
        this.leftLabel = leftLabel;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(ImageView leftIcon) {
        this.leftIcon = leftIcon;
    }

    public ArcProgress getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(ArcProgress leftProgress) {
        this.leftProgress = leftProgress;
    }

    public TextView getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(TextView rightLabel) {
        this.rightLabel = rightLabel;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(ImageView rightIcon) {
        this.rightIcon = rightIcon;
    }

    public ArcProgress getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(ArcProgress rightProgress) {
        this.rightProgress = rightProgress;
    }

    /**
     * Left cell child views, each paired with a same-named right field below.
     */
    ArcProgress leftProgress;
    ImageView leftIcon;
    TextView leftLabel;

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(RelativeLayout rightLayout) {
        this.rightLayout = rightLayout;
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public void setLeftLayout(RelativeLayout leftLayout) {
        this.leftLayout = leftLayout;
    }

    /**
     * Container layouts of the two cells, set separately from their child views.
     */
    RelativeLayout leftLayout;
    RelativeLayout rightLayout;


    /**
     * Right cell child views; nothing here ties them to the left cell's views or values.
     */
    ArcProgress rightProgress;
    ImageView rightIcon;
    TextView rightLabel;


}
