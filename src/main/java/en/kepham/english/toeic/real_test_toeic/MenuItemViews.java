package en.kepham.english.toeic.real_test_toeic;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

/**
 * Holds the views of one exam row, the first exam on the left and the optional second on the
 * right, so they are looked up once per inflated view. The accessors only get and set these
 * package-visible fields.
 */
class MenuItemViews {
    ImageView rightImage, leftImage;
    ArcProgress rightProgress, leftProgress;
    TextView rightTitle, leftTitle;
    RelativeLayout rightLayout, leftLayout;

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
