/*
 * Turns each ExamRow into one list cell that shows one or two exams side by side. Each exam gets
 * an icon, a numbered exam title, an enabled or disabled circle behind the icon, and an arc
 * progress with a percentage. Cells are reused through a MenuItemViews holder kept in the view
 * tag. Clicks on either half go through LeftItemClickListener or RightItemClickListener to the
 * ExamListener given at construction.
 */
package en.kepham.english.toeic.part6;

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

/**
 * exam menu adapter
 */
public class ExamMenuAdapter extends BaseListAdapter {
    /**
     * Receives exam selections; the per-cell click listeners read this field directly.
     */
    ExamListener listener;
    /**
     * Reassigned from the view tag on every getItemView call, so it only holds meaningful state
     * during a single bind.
     */
    MenuItemViews menuHolder;

    public ExamMenuAdapter(final Context context, final ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getItemView(final Object obj, View convertView, final int pos) {
        ExamItem item = null;
        ExamRow row = (ExamRow) obj;
        // Only a freshly inflated cell looks up its child views; recycled cells reuse the holder
        // saved in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);
            menuHolder = new MenuItemViews();
            menuHolder.setLeftImage((ImageView) convertView.findViewById(R.id.imgTitle1));
            menuHolder.setLeftTitle((TextView) convertView.findViewById(R.id.txtTitle1));
            menuHolder.setLeftProgress((ArcProgress) convertView.findViewById(R.id.arcProgress1));

            menuHolder.setRightImage((ImageView) convertView.findViewById(R.id.imgTitle2));
            menuHolder.setRightTitle((TextView) convertView.findViewById(R.id.txtTitle2));
            menuHolder.setRightProgress((ArcProgress) convertView.findViewById(R.id.arcProgress2));
            menuHolder.setRightLayout((RelativeLayout) convertView.findViewById(R.id.rlTwo));
            menuHolder.setLeftLayout((RelativeLayout) convertView.findViewById(R.id.rlOne));
            convertView.setTag(menuHolder);
        }
        menuHolder = (MenuItemViews) convertView.getTag();
        // buildRows creates every row with one item before it may add a second, which keeps this
        // index valid.
        item = row.getItems().get(0); // always have 1 item or more

        menuHolder.getLeftImage().setImageResource(item.getImageResId());
        menuHolder.getLeftTitle().setText(HKApplication.getContext().getString(R.string.exam) + " " + item.getNumber());
        if (item.isEnabled()) {
            menuHolder.getLeftImage().setBackgroundResource(R.drawable.circle_enable);
        } else {
            menuHolder.getLeftImage().setBackgroundResource(R.drawable.circle_disable);
        }
        int total = 0;
        // The score is scaled against 12 with integer division: a score of 9 gives 9*100/12 = 75,
        // and a score of 5 gives 41.
        total = item.getScore() * 100 / 12;
        // A zero percentage still draws the arc at 1, while the bottom text reads 0%.
        if (total != 0) {
            menuHolder.getLeftProgress().setProgress(total);
        } else {
            menuHolder.getLeftProgress().setProgress(1);
        }
        menuHolder.getLeftProgress().setBottomText(total + "%");
        // A recycled cell may have hidden its right half during an earlier bind, so visibility is
        // set on both branches.
        if (row.getItems().size() > 1) {
            menuHolder.getRightLayout().setVisibility(View.VISIBLE);
            item = row.getItems().get(1);
            menuHolder.getRightImage().setImageResource(item.getImageResId());
            menuHolder.getRightTitle().setText(HKApplication.getContext().getString(R.string.exam) + " " + item.getNumber());

            total = item.getScore() * 100 / 12;
            if (total != 0) {
                menuHolder.getRightProgress().setProgress(total);
            } else {
                menuHolder.getRightProgress().setProgress(1);
            }
            menuHolder.getRightProgress().setBottomText(total + "%");
            if (item.isEnabled()) {
                menuHolder.getRightImage().setBackgroundResource(R.drawable.circle_enable);
            } else {
                menuHolder.getRightImage().setBackgroundResource(R.drawable.circle_disable);
            }
        } else {
            menuHolder.getRightLayout().setVisibility(View.GONE);
        }
        menuHolder.getLeftLayout().setOnClickListener(new LeftItemClickListener(this, row.getItems().get(0)));
        // item holds the second exam only when the row has two; otherwise null is passed and the
        // right listener ignores clicks. Listeners are rebuilt on every bind, so a recycled cell
        // never keeps an older row's exams.
        menuHolder.getRightLayout().setOnClickListener(new RightItemClickListener(this, row.getItems().size() > 1 ? item : null));
        return convertView;
    }


}
