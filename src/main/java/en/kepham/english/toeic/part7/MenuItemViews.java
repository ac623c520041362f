/*
 * Plain holder read and written by code in the same package, either through the public accessors
 * or through the package-visible fields directly, since both reach the same eight references.
 */
package en.kepham.english.toeic.part7;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

/**
 * Keeps the views of one exam row: the first exam on the left, the optional second on the right.
 * It has no logic of its own.
 */
class MenuItemViews {
    
    /**
     * Every field starts null and nothing here fills it, so a getter called before its setter
     * returns null; the setters store the reference as given, with no check.
     */
    TextView leftTitle;
    TextView rightTitle;

    ImageView leftImage;
    ImageView rightImage;
    /**
     * Progress arcs from the app's progress_bar package; only the references are kept here, one
     * per side.
     */
    ArcProgress leftProgress;
    ArcProgress rightProgress;

    /**
     * Left and right fields are independent: setting one side never touches the other.
     */
    RelativeLayout rightLayout;
    RelativeLayout leftLayout;

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(TextView leftTitle) {
        this.leftTitle = leftTitle;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(ImageView leftImage) {
        this.leftImage = leftImage;
    }

    public ArcProgress getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(ArcProgress leftProgress) {
        this.leftProgress = leftProgress;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(TextView rightTitle) {
        this.rightTitle = rightTitle;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setRightImage(ImageView rightImage) {
        this.rightImage = rightImage;
    }

    public ArcProgress getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(ArcProgress rightProgress) {
        this.rightProgress = rightProgress;
    }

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
}
