package en.kepham.english.toeic.real_test_toeic;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

/**
 * Holds the views of one score cell, with icon, check mark, listening and reading arcs, texts and
 * layouts, so they are looked up once per inflated view. The accessors only get and set these
 * package-visible fields.
 */
class ScoreViewHolder {
    ImageView iconImage, checkImage;
    ArcProgress listenProgress, readProgress;
    TextView labelText, scoreText;
    RelativeLayout readLayout, listenLayout;

    public TextView getScoreText() {
        return scoreText;
    }

    public void setScoreText(TextView scoreText) {
        this.scoreText = scoreText;
    }

    public ImageView getCheckImage() {
        return checkImage;
    }

    public void setCheckImage(ImageView checkImage) {
        this.checkImage = checkImage;
    }

    public ArcProgress getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(ArcProgress readProgress) {
        this.readProgress = readProgress;
    }

    public TextView getLabelText() {
        return labelText;
    }

    public void setLabelText(TextView labelText) {
        this.labelText = labelText;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }

    public ArcProgress getListenProgress() {
        return listenProgress;
    }

    public void setListenProgress(ArcProgress listenProgress) {
        this.listenProgress = listenProgress;
    }

    public RelativeLayout getReadLayout() {
        return readLayout;
    }

    public void setReadLayout(RelativeLayout readLayout) {
        this.readLayout = readLayout;
    }

    public RelativeLayout getListenLayout() {
        return listenLayout;
    }

    public void setListenLayout(RelativeLayout listenLayout) {
        this.listenLayout = listenLayout;
    }
}
