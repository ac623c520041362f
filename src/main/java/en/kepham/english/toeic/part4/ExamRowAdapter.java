/*
 * Binds each menu row, an ExamRow of one or two exams, into a two-cell list item. Each cell gets
 * an image, an "Exam n" label, an enabled or disabled circle and a percentage arc. Child views are
 * cached in a MenuItemHolder stored as the view's tag, so a recycled view skips findViewById.
 * Every bind attaches fresh click listeners, and they pass the exam number minus one to the
 * ExamListener given at construction.
 */
package en.kepham.english.toeic.part4;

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

public class ExamRowAdapter extends BaseListAdapter {
    /**
     * This field is reassigned on every getItemView call, so it only refers to the row bound last.
     */
    MenuItemHolder holder;
    ExamListener listener;

    public ExamRowAdapter(Context context, ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getItemView(Object item, View convertView, int position) {
        View view = convertView;
        // Every item must be an ExamRow with at least one exam, or the cast or get(0) fails.
        ExamRow row = (ExamRow) item;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_menu_layout, null);
            this.holder = new MenuItemHolder();
            this.holder.setImageOne((ImageView) view.findViewById(R.id.imgTitle1));
            this.holder.setTextOne((TextView) view.findViewById(R.id.txtTitle1));
            this.holder.setProgressOne((ArcProgress) view.findViewById(R.id.arcProgress1));
            this.holder.setImageTwo((ImageView) view.findViewById(R.id.imgTitle2));
            this.holder.setTextTwo((TextView) view.findViewById(R.id.txtTitle2));
            this.holder.setProgressTwo((ArcProgress) view.findViewById(R.id.arcProgress2));
            this.holder.setLayoutTwo((RelativeLayout) view.findViewById(R.id.rlTwo));
            this.holder.setLayoutOne((RelativeLayout) view.findViewById(R.id.rlOne));
            view.setTag(this.holder);
        }
        // The holder is read back from the tag on every call, for both new and recycled views.
        this.holder = (MenuItemHolder) view.getTag();
        ExamItem item1 = row.getItems().get(0);
        this.holder.getImageOne().setImageResource(item1.getImageResId());
        this.holder.getTextOne().setText(HKApplication.getContext().getString(R.string.exam) + " " + item1.getNumber());
        if (item1.isEnabled()) {
            this.holder.getImageOne().setBackgroundResource(R.drawable.circle_enable);
        } else {
            this.holder.getImageOne().setBackgroundResource(R.drawable.circle_disable);
        }
        // Progress is the completed count out of 15 as a truncated integer percent. For example, 7
        // gives 700/15 = 46, and 15 gives 100.
        int num1 = (item1.getCompletedCount() * 100) / 15;
        // At 0% the arc is still set to 1, while the label below it keeps showing 0%.
        if (num1 != 0) {
            this.holder.getProgressOne().setProgress(num1);
        } else {
            this.holder.getProgressOne().setProgress(1);
        }
        this.holder.getProgressOne().setBottomText(num1 + "%");
        // item2 stays null for a single-exam row and is passed that way to the null-tolerant
        // listener.
        ExamItem item2 = null;
        if (row.getItems().size() > 1) {
            this.holder.getLayoutTwo().setVisibility(View.VISIBLE);
            item2 = row.getItems().get(1);
            this.holder.getImageTwo().setImageResource(item2.getImageResId());
            this.holder.getTextTwo().setText(HKApplication.getContext().getString(R.string.exam) + " " + item2.getNumber());
            int num2 = (item2.getCompletedCount() * 100) / 15;
            if (num2 != 0) {
                this.holder.getProgressTwo().setProgress(num2);
            } else {
                this.holder.getProgressTwo().setProgress(1);
            }
            this.holder.getProgressTwo().setBottomText(num2 + "%");
            if (item2.isEnabled()) {
                this.holder.getImageTwo().setBackgroundResource(R.drawable.circle_enable);
            } else {
                this.holder.getImageTwo().setBackgroundResource(R.drawable.circle_disable);
            }
        } else {
            // Because views are recycled, the second cell's visibility is set in both branches. A
            // view that once showed a pair would otherwise keep showing the old second exam.
            this.holder.getLayoutTwo().setVisibility(View.GONE);
        }
        // New listeners on each bind make a recycled view fire for the exams it now shows. They do
        // not fire for the exams it showed before.
        this.holder.getLayoutOne().setOnClickListener(new ExamItemClickListener(this, item1));
        this.holder.getLayoutTwo().setOnClickListener(new NullSafeExamItemClickListener(this, item2));
        return view;
    }

    /**
     * Caches the child views of one item layout: the layout, image, label and arc for each of the
     * two cells.
     */
    class MenuItemHolder {
        RelativeLayout layoutOne;
        RelativeLayout layoutTwo;
        ArcProgress progressTwo;
        ImageView imageTwo;
        TextView textTwo;
        ArcProgress progressOne;
        ImageView imageOne;
        TextView textOne;

        public TextView getTextOne() {
            return textOne;
        }

        public void setTextOne(TextView textOne) {
            this.textOne = textOne;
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

        public TextView getTextTwo() {
            return textTwo;
        }

        public void setTextTwo(TextView textTwo) {
            this.textTwo = textTwo;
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
