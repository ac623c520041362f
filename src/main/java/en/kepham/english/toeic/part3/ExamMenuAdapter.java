/*
 * Turns each menu row of one or two exams into a recycled list item showing, per exam, an icon, a
 * numbered title, an enabled or disabled circle and a score arc. getItemView binds the first exam
 * of every row and the second only when the row has one. It then attaches click listeners that
 * pass the exam's zero-based index to the ExamListener given at construction. Row views are reused
 * through a holder stored as the view's tag.
 */
package en.kepham.english.toeic.part3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.BaseListAdapter;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.common.progress_bar.ArcProgress;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;

public class ExamMenuAdapter extends BaseListAdapter {

	/**
	 * Receives the zero-based exam index chosen by either click listener; in the menu this is
	 * TitleFragment.
	 */
	ExamListener listener;

	/**
	 * Shared across calls: each getItemView reassigns it from the view being bound, so it holds
	 * only the last bound row's views.
	 */
	ItemViewHolder holder;

	public ExamMenuAdapter(Context context, ExamListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public View getItemView(final Object item, View convertView, int position) {

		final ExamRow row = (ExamRow) item;
		ExamItem item1 = null, item2 = null;

		// Child views are looked up only when a new item is inflated; a recycled view already
		// carries its holder as tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_menu_layout, null);
			holder = new ItemViewHolder();
			holder.setImageOne((ImageView) convertView.findViewById(R.id.imgTitle1));
			holder.setTitleOne((TextView) convertView.findViewById(R.id.txtTitle1));
			holder.setProgressOne((ArcProgress) convertView.findViewById(R.id.arcProgress1));
			holder.setImageTwo((ImageView) convertView.findViewById(R.id.imgTitle2));
			holder.setTitleTwo((TextView) convertView.findViewById(R.id.txtTitle2));
			holder.setProgressTwo((ArcProgress) convertView.findViewById(R.id.arcProgress2));
			holder.setLayoutTwo((RelativeLayout) convertView.findViewById(R.id.rlTwo));
			holder.setLayoutOne((RelativeLayout) convertView.findViewById(R.id.rlOne));
			convertView.setTag(holder);
		}
		holder = (ItemViewHolder) convertView.getTag();
		// Every row is expected to hold at least one exam; get(0) on an empty row throws.
		item1 = row.getItems().get(0);
		holder.getImageOne().setImageResource(item1.getImageRes());
		holder.getTitleOne().setText(HKApplication.getContext().getString(R.string.exam) + " " + item1.getExamNumber());

		if (item1.isEnabled()) {
			holder.getImageOne().setBackgroundResource(R.drawable.circle_enable);
		} else {
			holder.getImageOne().setBackgroundResource(R.drawable.circle_disable);
		}

		// Score as a whole percent of 15, truncated by integer division: a score of 9 gives 900 /
		// 15 = 60, a score of 7 gives 46.
		int lastProgress = item1.getScore() * 100 / 15;
		// A zero result draws the arc at 1, while the text below still reads 0%.
		if (lastProgress != 0) {
			holder.getProgressOne().setProgress(lastProgress);
		} else {
			holder.getProgressOne().setProgress(1);
		}

		holder.getProgressOne().setBottomText(lastProgress + "%");

		// A recycled view may have hidden the second slot before, so it is made visible again for
		// two-exam rows.
		if (row.getItems().size() > 1) {
			holder.getLayoutTwo().setVisibility(View.VISIBLE);
			item2 = row.getItems().get(1);
			holder.getImageTwo().setImageResource(item2.getImageRes());
			holder.getTitleTwo().setText(HKApplication.getContext().getString(R.string.exam) + " " + item2.getExamNumber());

			int lastProgress2 = item2.getScore() * 100 / 15;
			if (lastProgress2 != 0) {
				holder.getProgressTwo().setProgress(lastProgress2);
			} else {
				holder.getProgressTwo().setProgress(1);
			}

			holder.getProgressTwo().setBottomText(lastProgress2 + "%");

			if (item2.isEnabled()) {
				holder.getImageTwo().setBackgroundResource(R.drawable.circle_enable);
			} else {
				holder.getImageTwo().setBackgroundResource(R.drawable.circle_disable);
			}

		} else {
			holder.getLayoutTwo().setVisibility(View.GONE);
		}

		// New listeners are set on every bind so a recycled view never keeps the exam of the row
		// it showed before.
		holder.getLayoutOne().setOnClickListener(new FirstExamClickListener(this, item1));

		// item2 is null for a one-exam row; SecondExamClickListener checks for that before calling
		// the listener.
		holder.getLayoutTwo().setOnClickListener(new SecondExamClickListener(this, item2));
		return convertView;
	}

	/**
	 * Caches the eight child views of one row item: image, title and score arc for each of the two
	 * slots, plus both slot layouts.
	 */
	class ItemViewHolder {
		TextView titleOne;
		ImageView imageOne;
		ArcProgress progressOne;
		TextView titleTwo;
		ImageView imageTwo;
		ArcProgress progressTwo;
		RelativeLayout layoutTwo;
		RelativeLayout layoutOne;

		public TextView getTitleOne() {
			return titleOne;
		}

		public void setTitleOne(TextView titleOne) {
			this.titleOne = titleOne;
		}

		public ImageView getImageOne() {
			return imageOne;
		}

		public void setImageOne(ImageView imageOne) {
			this.imageOne = imageOne;
		}

		public ArcProgress getProgressOne() {
			return progressOne;
		}

		public void setProgressOne(ArcProgress progressOne) {
			this.progressOne = progressOne;
		}

		public TextView getTitleTwo() {
			return titleTwo;
		}

		public void setTitleTwo(TextView titleTwo) {
			this.titleTwo = titleTwo;
		}

		public ImageView getImageTwo() {
			return imageTwo;
		}

		public void setImageTwo(ImageView imageTwo) {
			this.imageTwo = imageTwo;
		}

		public ArcProgress getProgressTwo() {
			return progressTwo;
		}

		public void setProgressTwo(ArcProgress progressTwo) {
			this.progressTwo = progressTwo;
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
