/*
 * Binds each ExamRow, holding one or two exams, to a two-slot menu item with a title, an enabled
 * or disabled background and a score ring. Taps are sent back to the ExamListener as a zero-based
 * exam index. Views are inflated once per new row and cached in a MenuItemViews tag for recycled
 * rows. The left slot always shows the row's first exam, and the right slot appears only when a
 * second exam exists. The enabled look depends on the exam number and on the purchased flag in
 * preferences.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.BaseListAdapter;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.common.progress_bar.ArcProgress;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;

public class ExamMenuAdapter extends BaseListAdapter {

    /**
     * Receives the zero-based index of the tapped exam from both click listeners.
     */
    ExamListener listener;

    public ExamMenuAdapter(Context context, ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Shared field that each getItemView call resets from the view's tag, so it refers only to the
     * row currently being bound.
     */
    MenuItemViews holder;
    @Override
    public View getItemView(final Object item, View convertView, int position) {
        ExamRow row = (ExamRow) item;
        final ExamItem exam;
        final ExamItem exam2;

        // Only fresh views are inflated and searched; recycled ones already carry their holder in
        // the tag.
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

        holder = (MenuItemViews) convertView.getTag();
        // Each row must hold at least one exam, because an empty row would throw here.
        exam = row.getItems().get(0);
        holder.getLeftTitle().setText(HKApplication.getContext().getString(R.string.exam) + " " + exam.getNumber());
        holder.getLeftImage().setImageResource(R.drawable.toeic_real1);
        // Exam 1 always looks enabled; other exams need the purchased flag.
        if (exam.getNumber() == 1) {
            holder.getLeftImage().setBackgroundResource(R.drawable.circle_enable);
        } else if (AppConstants.getPrefs().getBoolean(AppConstants.KEY_PURCHASED, false)) {
            holder.getLeftImage().setBackgroundResource(R.drawable.circle_enable);
        } else {
            holder.getLeftImage().setBackgroundResource(R.drawable.circle_disable);
        }



        // 990 là điểm TOEIC tối đa.
        int percent = 100 * exam.getScore() / 990;
        // Integer division truncates: a score of 500 gives 50000 / 990 = 50, and a score below 10
        // gives 0. A 0 is drawn as 1 so the arc still shows, but the label keeps the real "0%".
        if (percent != 0) {
            holder.getLeftProgress().setProgress(percent);
        } else {
            holder.getLeftProgress().setProgress(1);
        }
        holder.getLeftProgress().setBottomText(percent + "%");

        if (row.getItems().size() > 1)  {
            holder.getRightLayout().setVisibility(View.VISIBLE);
            exam2 = row.getItems().get(1);
            holder.getRightTitle().setText(HKApplication.getContext().getString(R.string.exam) + " " + exam2.getNumber());
            holder.getRightImage().setImageResource(R.drawable.toeic_real1);

            // Unlike the left slot there is no number check, so the right exam looks enabled only
            // after purchase.
            if (AppConstants.getPrefs().getBoolean(AppConstants.KEY_PURCHASED, false)) {
                holder.getRightImage().setBackgroundResource(R.drawable.circle_enable);
            } else {
                holder.getRightImage().setBackgroundResource(R.drawable.circle_disable);
            }

            int percent2 = 100 * exam2.getScore() / 990;

            if (percent2 != 0) {
                holder.getRightProgress().setProgress(percent2);
            } else {
                holder.getRightProgress().setProgress(1);
            }

            holder.getRightProgress().setBottomText(percent2 + "%");
        } else {
            holder.getRightLayout().setVisibility(View.GONE);
            // exam2 is null here, so SecondExamClickListener ignores taps on the hidden slot.
            exam2 = null;
        }

        // set listeners
        holder.getLeftLayout().setOnClickListener(new FirstExamClickListener(this, exam));
        // New listeners are set on every bind, so a recycled view never keeps an earlier row's
        // exam.
        holder.getRightLayout().setOnClickListener(new SecondExamClickListener(this, exam2));

        return convertView;
    }

}
