/*
 * Renders each lesson-menu row, an ExamRow of one or two exams, as a two-cell list item with an
 * icon, a label and an arc progress per cell. Child views are looked up once and cached in a
 * MenuItemViews kept as the row view's tag, so recycled views skip findViewById. Each cell gets a
 * click listener that reports the chosen exam through the ExamListener passed to the constructor.
 * The click listener classes read that listener straight from the field.
 */
package en.kepham.english.toeic.part5;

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

public class LessonMenuAdapter extends BaseListAdapter {

    /**
     * Scratch reference reassigned on each getItemView call; after binding it always points at the
     * tag of the view being bound.
     */
    MenuItemViews holder;
    /**
     * Package-visible so FirstItemClickListener and SecondItemClickListener can call
     * onExamSelected on it.
     */
    ExamListener listener;

    public LessonMenuAdapter(Context mContext, ExamListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View getItemView(Object object, View convertView, int position) {
        ExamRow row = (ExamRow) object;
        // Only a freshly inflated view needs its children looked up; a recycled convertView
        // already carries its holder as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);
            holder = new MenuItemViews();
            holder.setLeftIcon((ImageView) convertView
                    .findViewById(R.id.imgTitle1));
            holder.setLeftLabel((TextView) convertView
                    .findViewById(R.id.txtTitle1));
            holder.setLeftProgress((ArcProgress) convertView
                    .findViewById(R.id.arcProgress1));

            holder.setRightIcon((ImageView) convertView
                    .findViewById(R.id.imgTitle2));
            holder.setRightLabel((TextView) convertView
                    .findViewById(R.id.txtTitle2));
            holder.setRightProgress((ArcProgress) convertView
                    .findViewById(R.id.arcProgress2));

            holder.setRightLayout((RelativeLayout) convertView
                    .findViewById(R.id.rlTwo));
            holder.setLeftLayout((RelativeLayout) convertView
                    .findViewById(R.id.rlOne));
            convertView.setTag(holder);
        }
        holder = (MenuItemViews) convertView.getTag();
        // Rows built by buildRows always start with one exam, so index 0 is read without a size
        // check.
        final ExamItem firstItem = row.getItems().get(0);
        holder.getLeftIcon().setImageResource(firstItem.getImageRes());
        holder.getLeftLabel().setText(HKApplication.getContext().getString(R.string.exam) + " " + String.valueOf(firstItem.getNumber()));
        if (firstItem.isUnlocked()) {
            holder.getLeftIcon().setBackgroundResource(
                    R.drawable.circle_enable);
        } else {
            holder.getLeftIcon().setBackgroundResource(
                    R.drawable.circle_disable);
        }
        // Converts a score out of 20 to a whole percent with integer division, e.g. score 13 gives
        // 1300 / 20 = 65.
        int firstPercent = ((firstItem.getScore()) * 100) / (20);
        // A zero score draws progress 1 instead of 0, while the bottom text still reads 0%.
        if (firstPercent != 0) {
            holder.getLeftProgress().setProgress(firstPercent);
        } else {
            holder.getLeftProgress().setProgress(1);
        }
        holder.getLeftProgress().setBottomText(String.valueOf(firstPercent) + "%");

        // Stays null for single-exam rows; SecondItemClickListener ignores taps when it is given
        // null.
        ExamItem secondItem = null;
        if (row.getItems().size() > 1) {
            holder.getRightLayout().setVisibility(View.VISIBLE);
            secondItem = row.getItems().get(1);
            holder.getRightIcon().setImageResource(secondItem.getImageRes());
            holder.getRightLabel().setText(HKApplication.getContext().getString(R.string.exam) + " " + String.valueOf(secondItem.getNumber()));

            int secondPercent = ((secondItem.getScore()) * 100) / (20);
            if (secondPercent != 0) {
                holder.getRightProgress().setProgress(secondPercent);
            } else {
                holder.getRightProgress().setProgress(1);
            }
            holder.getRightProgress().setBottomText(String.valueOf(secondPercent) + "%");
            if (secondItem.isUnlocked()) {
                holder.getRightIcon().setBackgroundResource(
                        R.drawable.circle_enable);
            } else {
                holder.getRightIcon().setBackgroundResource(
                        R.drawable.circle_disable);
            }
        } else {
            // Single-exam rows hide the right cell, so a recycled two-exam view does not show the
            // previous row's second exam.
            holder.getRightLayout().setVisibility(View.GONE);
        }
        // New listeners are attached on every bind because a recycled view may now show different
        // exams.
        holder.getLeftLayout().setOnClickListener(new FirstItemClickListener(this, firstItem));
        holder.getRightLayout().setOnClickListener(new SecondItemClickListener(this, secondItem));
        return convertView;
    }
}
