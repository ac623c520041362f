/*
 * Builds each exam menu row, where one ExamRow holds one or two ExamItem cells side by side. Each
 * cell gets an icon, an "exam N" title, an enabled or disabled circle by unlock state, and an arc
 * showing its answered share. Left and right click listeners report the chosen exam to the
 * ExamListener passed in at construction. The looked-up views are kept in a MenuItemViews holder
 * stored as the row's tag, so a recycled row skips the lookups.
 */
package en.kepham.english.toeic.part7;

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
    MenuItemViews holder;
    ExamListener listener;

    public ExamMenuAdapter(Context context, ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getItemView(Object item, View convertView, int position) {
        ExamRow row = (ExamRow) item;

        ExamItem item1, item2 = null;
        // Only a new row inflates and looks up its views; a recycled convertView already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);
            holder = new MenuItemViews();
            holder.setLeftImage((ImageView) convertView.findViewById(R.id.imgTitle1));
            holder.setLeftTitle((TextView) convertView.findViewById(R.id.txtTitle1));
            holder.setLeftProgress((ArcProgress) convertView.findViewById(R.id.arcProgress1));

            holder.setRightImage((ImageView) convertView.findViewById(R.id.imgTitle2));
            holder.setRightTitle((TextView) convertView.findViewById(R.id.txtTitle2));
            holder.setRightProgress((ArcProgress) convertView.findViewById(R.id.arcProgress2));
            holder.setRightLayout((RelativeLayout) convertView.findViewById(R.id.rlTwo));
            holder.setLeftLayout((RelativeLayout) convertView.findViewById(R.id.rlOne));

            convertView.setTag(holder);
        }
        // Read back from the tag in both cases, so holder always belongs to the view being bound.
        holder = (MenuItemViews) convertView.getTag();

        // Index 0 is the left cell, so every row needs at least one item.
        item1 = row.getItems().get(0);
        holder.getLeftImage().setImageResource(item1.getIconRes());
        holder.getLeftTitle().setText(HKApplication.getContext().getString(R.string.exam) + " " + item1.getNumber());

        if (item1.isUnlocked()) {
            holder.getLeftImage().setBackgroundResource(R.drawable.circle_enable);
        } else {
            holder.getLeftImage().setBackgroundResource(R.drawable.circle_disable);
        }
        // percentage of the 20 questions answered
        int percent = item1.getAnsweredCount() * 100 / 20;

        // A zero share still draws the arc at 1, while the label below keeps showing 0%.
        if (percent != 0)
            holder.getLeftProgress().setProgress(percent);
        else
            holder.getLeftProgress().setProgress(1);
        holder.getLeftProgress().setBottomText(percent + "%");

        // With a single item the right cell is hidden and item2 stays null.
        if (row.getItems().size() > 1) {
            holder.getRightLayout().setVisibility(View.VISIBLE);
            item2 = row.getItems().get(1);
            holder.getRightImage().setImageResource(item2.getIconRes());
            holder.getRightTitle()
                    .setText(HKApplication.getContext().getString(R.string.exam) + " " + item2.getNumber());

            int secondpercent = item2.getAnsweredCount() * 100 / 20;

            if (secondpercent != 0)
                holder.getRightProgress().setProgress(secondpercent);
            else
                holder.getRightProgress().setProgress(1);
            holder.getRightProgress().setBottomText(secondpercent + "%");

            if (item2.isUnlocked()) {
                holder.getRightImage().setBackgroundResource(R.drawable.circle_enable);
            } else {
                holder.getRightImage().setBackgroundResource(R.drawable.circle_disable);
            }
        } else
            holder.getRightLayout().setVisibility(View.GONE);

        holder.getLeftLayout().setOnClickListener(new LeftItemClickListener(this, item1));
        // Bound even when item2 is null; in that case the right layout is GONE, and a GONE view
        // receives no taps.
        holder.getRightLayout().setOnClickListener(new RightItemClickListener(this, item2));

        return convertView;
    }
}
