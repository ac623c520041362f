/*
 * Renders each ExamRow as one list item with a first slot and an optional second slot. Each slot
 * shows the exam icon, an "exam N" title, a score arc and an enabled or disabled circle
 * background. Child views are looked up once per new item view and cached in a ViewHolder stored
 * as the view's tag. Each slot gets a click listener that passes exam number minus one to the
 * ExamListener, which is how ExamListFragment learns which exam was tapped.
 */
package en.kepham.english.toeic.part1;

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
     * The title click listeners read this field directly to report the selection.
     */
    ExamListener listener;

    /**
     * Reassigned on every getItemView call, so it holds only the last bound item's views.
     */
    ViewHolder holder;

    public ExamMenuAdapter(final Context context, final ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getItemView(final Object data, View convertView, final int position) {
        ExamRow row = (ExamRow) data;

        // Stays null when the row holds a single exam.
        ExamItem examItem2 = null;

        // Inflation and findViewById run only for new views; recycled views reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);


            holder = new ViewHolder();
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
        holder = (ViewHolder) convertView.getTag();

        ExamItem item1 = row.getExams().get(0);

        holder.getImageOne().setImageResource(item1.getIconRes());
        holder.getTitleOne().setText(HKApplication.getContext().getString(R.string.exam) + " " + item1.getNumber());

        // Integer math scales a score out of 10 to a percent: score 7 gives 7*100/10 = 70.
        int progress = item1.getScore() * 100 / 10;
        if (item1.isEnabled()) {
            holder.getImageOne().setBackgroundResource(R.drawable.circle_enable);
        } else {
            holder.getImageOne().setBackgroundResource(R.drawable.circle_disable);
        }

        // A zero score sets the arc to 1 instead of 0, while the bottom text still reads 0%.
        if (progress != 0) {
            holder.getProgressOne().setProgress(progress);
        } else {
            holder.getProgressOne().setProgress(1);
        }
        holder.getProgressOne().setBottomText(progress + "%");

        // The second slot is hidden explicitly because a recycled view may still show a previous
        // two-exam row.
        if (row.getExams().size() > 1) {
            holder.getLayoutTwo().setVisibility(View.VISIBLE);
            examItem2 = row.getExams().get(1);

            holder.getImageTwo().setImageResource(examItem2.getIconRes());
            holder.getTitleTwo().setText(HKApplication.getContext().getString(R.string.exam) + " " + examItem2.getNumber());

            int progress2 = examItem2.getScore() * 100 / 10;
            if (progress2 != 0) {
                holder.getProgressTwo().setProgress(progress2);
            } else {
                holder.getProgressTwo().setProgress(1);
            }
            holder.getProgressTwo().setBottomText(progress2 + "%");

            if (examItem2.isEnabled()) {
                holder.getImageTwo().setBackgroundResource(R.drawable.circle_enable);
            } else {
                holder.getImageTwo().setBackgroundResource(R.drawable.circle_disable);
            }
        } else {
            holder.getLayoutTwo().setVisibility(View.GONE);
        }

        holder.getLayoutOne().setOnClickListener(new ExamTitleClickListener(this, item1));
        // examItem2 may be null here; ExamSecondTitleClickListener checks for null, so clicks on a
        // hidden slot do nothing.
        holder.getLayoutTwo().setOnClickListener(new ExamSecondTitleClickListener(this, examItem2));

        return convertView;
    }


    /**
     * Caches the eight child views of item_menu_layout: icon, title, progress arc and container
     * for each of the two slots.
     */
    class ViewHolder {

        ImageView         imageOne;
        TextView          titleOne;
        ArcProgress       progressOne;
        RelativeLayout  layoutOne;

        ImageView         imageTwo;
        TextView          titleTwo;
        ArcProgress       progressTwo;
        RelativeLayout  layoutTwo;

        public TextView getTitleOne() {
            return titleOne;
        }

        public void setTitleOne(final TextView titletxt) {
            this.titleOne = titletxt;
        }

        public ImageView getImageOne() {
            return imageOne;
        }

        public void setImageOne(final ImageView imgIcon) {
            this.imageOne = imgIcon;
        }

        public ArcProgress getProgressOne() {
            return progressOne;
        }

        public void setProgressOne(final ArcProgress progressBar) {
            this.progressOne = progressBar;
        }

        public TextView getTitleTwo() {
            return titleTwo;
        }

        public void setTitleTwo(final TextView titletxt) {
            this.titleTwo = titletxt;
        }

        public ImageView getImageTwo() {
            return imageTwo;
        }

        public void setImageTwo(final ImageView imgIcon) {
            this.imageTwo = imgIcon;
        }

        public ArcProgress getProgressTwo() {
            return progressTwo;
        }

        public void setProgressTwo(final ArcProgress progressBar) {
            this.progressTwo = progressBar;
        }

        public RelativeLayout getLayoutTwo() {
            return layoutTwo;
        }

        public void setLayoutTwo(final RelativeLayout layoutTwo) {
            this.layoutTwo = layoutTwo;
        }

        public RelativeLayout getLayoutOne() {
            return layoutOne;
        }

        public void setLayoutOne(final RelativeLayout layoutOne) {
            this.layoutOne = layoutOne;
        }
    }

}
