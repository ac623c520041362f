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

/**
 * Each row holds one or two exams side by side. The second slot is hidden when the row has only
 * one exam.
 */
public class ExamMenuAdapter extends BaseListAdapter {
    ResultViewHolder holder;
    ExamListener listener;

    public ExamMenuAdapter(Context context, ExamListener pagerTestActivity) {
        super(context);
        this.listener = pagerTestActivity;
    }

    @Override
    public View getItemView(Object item, View convertView, int position) {
        ExamRow row = (ExamRow) item;

        // item2 stays null for rows with a single exam.
        ExamItem item1, item2 = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);
            holder = new ResultViewHolder();
            holder.setIconImageView((ImageView) convertView.findViewById(R.id.imgTitle1));
            holder.setTitleText((TextView) convertView.findViewById(R.id.txtTitle1));
            holder.setArcProgress((ArcProgress) convertView.findViewById(R.id.arcProgress1));

            holder.setIconImage((ImageView) convertView.findViewById(R.id.imgTitle2));
            holder.setSubtitleText((TextView) convertView.findViewById(R.id.txtTitle2));
            holder.setSecondArcProgress((ArcProgress) convertView.findViewById(R.id.arcProgress2));
            holder.setLockedLayout((RelativeLayout) convertView.findViewById(R.id.rlTwo));
            holder.setContainerLayout((RelativeLayout) convertView.findViewById(R.id.rlOne));

            convertView.setTag(holder);
        }
        // The holder is read from the tag for both fresh and recycled views, so every field below
        // must be set on each call.
        holder = (ResultViewHolder) convertView.getTag();

        item1 = (ExamItem) row.getItems().get(0);
        holder.getIconImage().setImageResource(item1.getIconRes());
        holder.getTitleText().setText(HKApplication.getContext().getString(R.string.exam) + " " + item1.getNumber());

        if (item1.isUnlocked()) {
            holder.getIconImage().setBackgroundResource(R.drawable.circle_enable);
        } else {
            holder.getIconImage().setBackgroundResource(R.drawable.circle_disable);
        }
        // percentage of the 20 questions answered
        int percent = item1.getAnsweredCount() * 100 / 20;

        // Zero progress is drawn as 1 so the arc still shows a sliver, while the label reads 0%.
        // The math is integer: 7 answered gives 700 / 20 = 35.
        if (percent != 0)
            holder.getArcProgress().setProgress(percent);
        else
            holder.getArcProgress().setProgress(1);
        holder.getArcProgress().setBottomText(percent + "%");

        // Visibility is set in both branches because a recycled view may come from a row of the
        // other kind.
        if (row.getItems().size() > 1) {
            holder.getLockedLayout().setVisibility(View.VISIBLE);
            item2 = (ExamItem) row.getItems().get(1);
            holder.getBadgeImage().setImageResource(item2.getIconRes());
            holder.getSubtitleText()
                    .setText(HKApplication.getContext().getString(R.string.exam) + " " + item2.getNumber());

            // Uses the same 20-question scale as the first exam.
            int secondpercent = item2.getAnsweredCount() * 100 / 20;

            if (secondpercent != 0)
                holder.getSecondArcProgress().setProgress(secondpercent);
            else
                holder.getSecondArcProgress().setProgress(1);
            holder.getSecondArcProgress().setBottomText(secondpercent + "%");

            if (item2.isUnlocked()) {
                holder.getBadgeImage().setBackgroundResource(R.drawable.circle_enable);
            } else {
                holder.getBadgeImage().setBackgroundResource(R.drawable.circle_disable);
            }
        } else
            holder.getLockedLayout().setVisibility(View.GONE);

        holder.getContainerLayout().setOnClickListener(new ExamNavClickListener(this, item1));
        // For single-exam rows item2 is null here, but that container is GONE and so cannot be
        // tapped.
        holder.getLockedLayout().setOnClickListener(new LetterClickListener(this, item2));

        return convertView;
    }
}
