/*
 * Holds the child views of one menu cell, so ExamMenuAdapter looks them up once per inflated cell
 * and reads them back from the view tag when the cell is reused. The fields come in matching left
 * and right sets: a container layout that takes clicks and visibility changes, an icon, an arc
 * progress and a title. The getters and setters only store and return these references.
 */
package en.kepham.english.toeic.part6;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.common.progress_bar.ArcProgress;

class MenuItemViews {
	RelativeLayout leftLayout;
	ImageView leftImage;
	ArcProgress leftProgress;
	TextView leftTitle;

	/**
	 * The right set shows a row's second exam; the adapter hides rightLayout when the row holds
	 * only one exam.
	 */
	RelativeLayout rightLayout;
	ImageView rightImage;
	ArcProgress rightProgress;
	TextView rightTitle;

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
