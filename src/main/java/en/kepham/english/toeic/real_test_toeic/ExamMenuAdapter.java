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

/**
 * Each row is an ExamRow of one or two exams. The first fills rlOne. The second fills rlTwo, which
 * is hidden when the row has only one exam.
 */
public class ExamMenuAdapter extends BaseListAdapter {

    ExamListener listener;

    public ExamMenuAdapter(Context context, ExamListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * This is reassigned from the view's tag on every call, so it always refers to the row being
     * bound.
     */
    ScoreViewHolder scoreViewHolder;
    @Override
    public View getItemView(final Object item, View convertView, int position) {
        ExamRow row = (ExamRow) item;
        final ExamItem exam;
        final ExamItem exam2;

        // Views are looked up only for a freshly inflated row. Recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_layout, null);
            scoreViewHolder = new ScoreViewHolder();
            scoreViewHolder.setCheckImage((ImageView) convertView.findViewById(R.id.imgTitle1));
            scoreViewHolder.setScoreText((TextView) convertView.findViewById(R.id.txtTitle1));
            scoreViewHolder.setReadProgress((ArcProgress) convertView.findViewById(R.id.arcProgress1));

            scoreViewHolder.setIconImage((ImageView) convertView.findViewById(R.id.imgTitle2));
            scoreViewHolder.setLabelText((TextView) convertView.findViewById(R.id.txtTitle2));
            scoreViewHolder.setListenProgress((ArcProgress) convertView.findViewById(R.id.arcProgress2));

            scoreViewHolder.setReadLayout((RelativeLayout) convertView.findViewById(R.id.rlTwo));
            scoreViewHolder.setListenLayout((RelativeLayout) convertView.findViewById(R.id.rlOne));
            convertView.setTag(scoreViewHolder);
        }

        scoreViewHolder = (ScoreViewHolder) convertView.getTag();
        exam = (ExamItem) row.getItems().get(0);
        scoreViewHolder.getScoreText().setText(HKApplication.getContext().getString(R.string.exam) + " " + exam.getNumber());
        scoreViewHolder.getCheckImage().setImageResource(R.drawable.toeic_real1);
        // Exam 1 always shows as enabled. Any other exam shows as enabled only once the purchase
        // flag is set.
        if (exam.getNumber() == 1) {
            scoreViewHolder.getCheckImage().setBackgroundResource(R.drawable.circle_enable);
        } else if (AppConstants.getPrefs().getBoolean(AppConstants.KEY_PURCHASED, false)) {
            scoreViewHolder.getCheckImage().setBackgroundResource(R.drawable.circle_enable);
        } else {
            scoreViewHolder.getCheckImage().setBackgroundResource(R.drawable.circle_disable);
        }



        // 990 là điểm TOEIC tối đa.
        int percent = 100 * exam.getScore() / 990;
        // This is integer division: a score of 495 gives 50, and any score below 10 gives 0. At 0
        // the arc still draws 1 so it stays visible, while the label reads 0%.
        if (percent != 0) {
            scoreViewHolder.getReadProgress().setProgress(percent);
        } else {
            scoreViewHolder.getReadProgress().setProgress(1);
        }
        scoreViewHolder.getReadProgress().setBottomText(percent + "%");

        // The second slot is filled only for two-exam rows. Otherwise it is hidden and exam2 stays
        // null.
        if (row.getItems().size() > 1)  {
            scoreViewHolder.getReadLayout().setVisibility(View.VISIBLE);
            exam2 = (ExamItem) row.getItems().get(1);
            scoreViewHolder.getLabelText().setText(HKApplication.getContext().getString(R.string.exam) + " " + exam2.getNumber());
            scoreViewHolder.getIconImage().setImageResource(R.drawable.toeic_real1);

            // The second slot checks only the purchase flag, never the exam number.
            if (AppConstants.getPrefs().getBoolean(AppConstants.KEY_PURCHASED, false)) {
                scoreViewHolder.getIconImage().setBackgroundResource(R.drawable.circle_enable);
            } else {
                scoreViewHolder.getIconImage().setBackgroundResource(R.drawable.circle_disable);
            }

            int percent2 = 100 * exam2.getScore() / 990;

            if (percent2 != 0) {
                scoreViewHolder.getListenProgress().setProgress(percent2);
            } else {
                scoreViewHolder.getListenProgress().setProgress(1);
            }

            scoreViewHolder.getListenProgress().setBottomText(percent2 + "%");
        } else {
            scoreViewHolder.getReadLayout().setVisibility(View.GONE);
            exam2 = null;
        }

        // set listeners
        scoreViewHolder.getListenLayout().setOnClickListener(new FirstExamClickListener(this, exam));
        // Listeners are replaced on every bind because a recycled view may belong to another row.
        // A null exam2 makes the second click do nothing.
        scoreViewHolder.getReadLayout().setOnClickListener(new SecondExamClickListener(this, exam2));

        return convertView;
    }

}
