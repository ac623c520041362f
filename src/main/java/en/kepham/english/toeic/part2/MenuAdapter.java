/*
 * Renders each ExamRow from LessonListFragment.buildRows as one list item with one or two lesson
 * slots. Each slot shows an icon, a title, an enabled or disabled circle and a score arc. The
 * views are cached in a MenuItemViewHolder kept as the item view's tag, so recycled rows skip the
 * lookups. A tap on a slot goes through MenuOneClickListener or MenuTwoClickListener to the
 * ExamListener given at construction, carrying the lesson number minus one.
 * DownloadCompleteReceiver filters its query by the static downloadId.
 */
package en.kepham.english.toeic.part2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.BaseListAdapter;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.common.progress_bar.ArcProgress;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;
import en.kepham.english.toeic.models.ExamItem;

public class MenuAdapter extends BaseListAdapter {

    /**
     * Static so that DownloadCompleteReceiver can read it without an adapter instance; a download
     * must store its id here for the completion handling to find it.
     */
    public static long downloadId;
    ExamListener listener;
    /**
     * getItemView reassigns this from the row's tag on every call, so it only describes the row
     * being bound at that moment.
     */
    MenuItemViewHolder viewHolder;

    public MenuAdapter(Context context, ExamListener listener) {
		super(context);
        this.listener = listener;
    }

    @Override
    public View getItemView(Object obj, View convertView, int position) {
		final ExamRow menuRow = (ExamRow) obj;

		ExamItem firstMenuItem;
		ExamItem secondMenuItem = null;

		// Only a freshly inflated view gets the lookups and the tag; a recycled convertView
		// already carries its holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_menu_layout, null);
			viewHolder = new MenuItemViewHolder();
			viewHolder.setImage1((ImageView) convertView.findViewById(R.id.imgTitle1));
			viewHolder.setTitle1((TextView) convertView.findViewById(R.id.txtTitle1));
			viewHolder.setProgress1((ArcProgress) convertView.findViewById(R.id.arcProgress1));

			viewHolder.setImage2((ImageView) convertView.findViewById(R.id.imgTitle2));
			viewHolder.setTitle2((TextView) convertView.findViewById(R.id.txtTitle2));
			viewHolder.setProgress2((ArcProgress) convertView.findViewById(R.id.arcProgress2));

			viewHolder.setLayoutTwo((RelativeLayout) convertView
                    .findViewById(R.id.rlTwo));
			viewHolder.setLayoutOne((RelativeLayout) convertView
                    .findViewById(R.id.rlOne));

			convertView.setTag(viewHolder);
		}

		// The holder is read back from the tag for both new and recycled views, so the binding
		// below always targets the views of convertView.
		viewHolder = (MenuItemViewHolder) convertView.getTag();

		// Lan Luot 1
		firstMenuItem = menuRow.getLessons().get(0);
		viewHolder.getImage1().setImageResource(firstMenuItem.getIconResId());
		viewHolder.getTitle1().setText(HKApplication.getContext().getString(R.string.exam) + " " + firstMenuItem.getNumber());
		if (firstMenuItem.isUnlocked()) {
			viewHolder.getImage1().setBackgroundResource(R.drawable.circle_enable);
		} else {
			viewHolder.getImage1().setBackgroundResource(R.drawable.circle_disable);
		}
		// The score is multiplied before it is divided by 10, so integer division loses nothing. A
		// score of 7 gives 700 / 10 = 70 percent, and a score of 10 gives 100.
		int scorePercent = firstMenuItem.getScore() * 100 / 10;
		// A zero score sets the arc to 1 rather than 0, while the bottom text still reads 0%.
		if (scorePercent != 0) {
			viewHolder.getProgress1().setProgress(scorePercent);
		} else {
			viewHolder.getProgress1().setProgress(1);
		}
        viewHolder.getProgress1().setBottomText(scorePercent + "%");
		// Lan Luot 2
		if (menuRow.getLessons().size() > 1) {
			viewHolder.getLayoutTwo().setVisibility(View.VISIBLE);
			secondMenuItem = menuRow.getLessons().get(1);
			viewHolder.getImage2().setImageResource(secondMenuItem.getIconResId());
			viewHolder.getTitle2().setText(HKApplication.getContext().getString(R.string.exam) + " " + secondMenuItem.getNumber());

			scorePercent = secondMenuItem.getScore() * 100 / 10;
			if (scorePercent != 0) {
				viewHolder.getProgress2().setProgress(scorePercent);
			} else {
				viewHolder.getProgress2().setProgress(1);
			}
			viewHolder.getProgress2().setBottomText(scorePercent + "%");
			if (secondMenuItem.isUnlocked()) {
				viewHolder.getImage2().setBackgroundResource(R.drawable.circle_enable);
			} else {
				viewHolder.getImage2().setBackgroundResource(R.drawable.circle_disable);
			}
		} else {
			viewHolder.getLayoutTwo().setVisibility(View.GONE);
		}

		// New listeners are attached on every bind, so a recycled view opens the lesson it now
		// shows and not one from its earlier row.
		viewHolder.getLayoutOne().setOnClickListener(new MenuOneClickListener(this,
                firstMenuItem));
        // For a one-lesson row, secondMenuItem stays null, and the hidden layout gets a listener
        // that ignores clicks.
        viewHolder.getLayoutTwo().setOnClickListener(new MenuTwoClickListener(this,
                secondMenuItem));

		return convertView;
	}

	/**
	 * Caches the views of one menu item so getItemView skips repeated lookups.
	 */
	class MenuItemViewHolder {
		TextView title1, title2;
		ImageView image1, image2;
		ArcProgress progress1, progress2;
		RelativeLayout layoutOne;
		RelativeLayout layoutTwo;

        public TextView getTitle1() {
            return title1;
        }

        public void setTitle1(TextView title1) {
            this.title1 = title1;
        }

        public ImageView getImage1() {
            return image1;
        }

        public void setImage1(ImageView image1) {
            this.image1 = image1;
        }

        public ArcProgress getProgress1() {
            return progress1;
        }

        public void setProgress1(ArcProgress progress1) {
            this.progress1 = progress1;
        }

        public TextView getTitle2() {
            return title2;
        }

        public void setTitle2(TextView title2) {
            this.title2 = title2;
        }

        public ImageView getImage2() {
            return image2;
        }

        public void setImage2(ImageView image2) {
            this.image2 = image2;
        }

        public ArcProgress getProgress2() {
            return progress2;
        }

        public void setProgress2(ArcProgress progress2) {
            this.progress2 = progress2;
        }

        public RelativeLayout getLayoutTwo() {
            return layoutTwo;
        }

        public void setLayoutTwo(RelativeLayout layoutTwo) {
            this.layoutTwo = layoutTwo;
        }

        public RelativeLayout getLayoutOne() {
            return layoutOne;
        }

        public void setLayoutOne(RelativeLayout layoutOne) {
            this.layoutOne = layoutOne;
        }
    }
}
