package en.kepham.english.toeic.part7;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

/**
 * Keeps the views of one exam row. It has no logic of its own.
 */
class ResultViewHolder {
    
    TextView titleText;
    TextView subtitleText;

    ImageView iconImage;
    ImageView badgeImage;
    ArcProgress arcProgress;
    ArcProgress secondArcProgress;

    RelativeLayout lockedLayout;
    RelativeLayout containerLayout;

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    /**
     * This setter assigns iconImage, while setIconImage below assigns badgeImage. Pick the setter
     * by the field it writes, not by its name.
     */
    public void setIconImageView(ImageView iconongImage) {
        this.iconImage = iconongImage;
    }

    public ArcProgress getArcProgress() {
        return arcProgress;
    }

    public void setArcProgress(ArcProgress arcProgress) {
        this.arcProgress = arcProgress;
    }

    public TextView getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(TextView icundongText) {
        this.subtitleText = icundongText;
    }

    public ImageView getBadgeImage() {
        return badgeImage;
    }

    /**
     * Assigns badgeImage, which getBadgeImage returns.
     */
    public void setIconImage(ImageView badgeImage) {
        this.badgeImage = badgeImage;
    }

    public ArcProgress getSecondArcProgress() {
        return secondArcProgress;
    }

    public void setSecondArcProgress(ArcProgress secondArcProgress) {
        this.secondArcProgress = secondArcProgress;
    }

    public RelativeLayout getLockedLayout() {
        return lockedLayout;
    }

    public void setLockedLayout(RelativeLayout lockedLayout) {
        this.lockedLayout = lockedLayout;
    }

    public RelativeLayout getContainerLayout() {
        return containerLayout;
    }

    public void setContainerLayout(RelativeLayout containerLayout) {
        this.containerLayout = containerLayout;
    }
}
