/*
 * Shows the exam list as rows of one or two entries and opens the exam the user picks. When the
 * activity is created it loads exam categories from ToeicDao and starts ExamLoadTask on a new
 * thread; MenuLoadTask, which holds that task, then builds the adapter from buildRows, shows the
 * list and hides the progress bar. Taps reach onExamSelected through ExamMenuAdapter. That method
 * indexes exams and either opens Lesson1Activity with request code 1 or shows a blocking dialog.
 * When that activity returns data, the rows are rebuilt from the DAO.
 */
package en.kepham.english.toeic.part1;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;

import java.util.ArrayList;

public class ExamListFragment extends Fragment implements ExamListener {
    ToeicDao dao;
    /**
     * onExamSelected indexes this list with exam number minus one, so the DAO order must match
     * exam numbering.
     */
    ArrayList<ExamItem> exams;
    ListView listView;
    ProgressBar progressBar;
    ImageButton searchButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title, container, false);
        listView = (ListView) view.findViewById(R.id.lvData);
        progressBar = (ProgressBar) view.findViewById(R.id.prgWait);
        searchButton = (ImageButton) view.findViewById(R.id.search_button);
        return view;
    }

    /**
     * Assigned in MenuLoadTask, so it is null until that runs; in onActivityResult any exception,
     * a null adapter included, is caught and printed.
     */
    ExamMenuAdapter adapter;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dao = new ToeicDao(getActivity());
        // Kept hidden while loading; MenuLoadTask makes it visible and hides progressBar.
        listView.setVisibility(View.GONE);
        // Filled here so onExamSelected has data even before buildRows runs again.
        exams = dao.loadPtCategories();
        loadExams();
    }

    /**
     * Reloads categories into exams and, through a fresh DAO, into allExams, then packs the first
     * 20 exams into rows in a one, two, two pattern. Trace: row 0 holds index 0, row 1 holds 1–2,
     * row 2 holds 3–4, row 3 holds 5, and so on. Each three rows take five exams, so after 12 rows
     * i lands exactly on 20. The list needs at least 20 entries, otherwise get throws
     * IndexOutOfBoundsException.
     */
    final ArrayList<Object> buildRows() {
        exams = dao.loadPtCategories();
        ToeicDao dao = new ToeicDao(getActivity());
        ArrayList<ExamItem> allExams = dao.loadPtCategories();

        ArrayList<Object> menuItems = new ArrayList<>();
        int i = 0;
        int iRow = 0;
        // every third row holds one exam, the others hold two
        while (i < 20) {
            if (iRow % 3 == 0) {
                ExamRow row = new ExamRow();
                row.addExam(allExams.get(i));
                menuItems.add(row);
                i++;
                iRow++;
            } else {
                ExamRow row = new ExamRow();
                row.addExam(allExams.get(i));
                row.addExam(allExams.get(i + 1));
                menuItems.add(row);
                i += 2;
                iRow++;
            }
        }
        return menuItems;
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openExam uses for Lesson1Activity; a result without a data
        // intent leaves the list as it is.
        if (data != null && requestCode == 1) {
            try {
                adapter.setItems(buildRows());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call starts a new plain thread running ExamLoadTask with this fragment.
     */
    public void loadExams() {
        Thread loadThread = new Thread(new ExamLoadTask(this));
        loadThread.start();
    }

    /**
     * onDestroy unregisters it from the activity only when it is non-null.
     */
    BroadcastReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExamSelected(final int position) {
        ExamItem exam = exams.get(position);
        openExam(exam, position);
    }

    /**
     * Three outcomes. A disabled exam without isPaid gets a non-cancelable bottom dialog, which is
     * passed to AppUtils.startCountdown with 3000 ms. An exam numbered 6 or higher without isPaid
     * opens only when KEY_UNLOCKED is true; otherwise showCannotStartDialog runs. Every other case
     * starts Lesson1Activity with the item as the ItemMenu extra and request code 1, then stores
     * position under KEY_SELECTED_EXAM.
     */
    private void openExam(final ExamItem item, final int position) {
        if (!item.isEnabled() && !AppConstants.isPaid) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.can_not_start_layout, null);
            ImageView imgIcon = (ImageView) view.findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            imgIcon.setImageResource(item.getIconRes());
            txtTitle.setText(getActivity().getString(R.string.exam) + " " + item.getNumber());
            FrameLayout frmTitle = (FrameLayout) view.findViewById(R.id.frmTitle);
            frmTitle.setVisibility(View.GONE);
            View vFooter = view.findViewById(R.id.vFooter);
            vFooter.setBackgroundResource(R.color.black);
            Point navSize = AppUtils.getNavigationBarSize(getActivity());
            // The footer is shown only when the navigation bar has a nonzero size; a size of (0,0)
            // hides it.
            if (vFooter != null && navSize != null) {
                if (navSize.x == 0 && navSize.y == 0) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }
            }

            // With setCancelable(false), Back and taps outside do not close the dialog; the
            // imgClose listener below dismisses it.
            DialogPlus dialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(view)).setGravity(Gravity.BOTTOM).setCancelable(false).setExpanded(true).create();
            ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new DialogCloseListener(this, dialog));
            dialog.show();
            AppUtils.startCountdown(dialog, 3000L);
        } else {
            if (item.getNumber() >= 6 && !AppConstants.isPaid) {
                // The pref defaults to false when unset, which sends the user to the cannot-start
                // dialog.
                boolean isLocked = AppConstants.getPrefs().getBoolean(AppConstants.KEY_UNLOCKED, false);
                if (isLocked) {
                    Intent intent = new Intent(getActivity(), Lesson1Activity.class);
                    intent.putExtra("ItemMenu", item);
                    this.startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    AppUtils.config.putInt(AppConstants.KEY_SELECTED_EXAM, position);
                } else {
                    AppUtils.showCannotStartDialog(getActivity());
                }
            } else {
                Intent intent = new Intent(getActivity(), Lesson1Activity.class);
                intent.putExtra("ItemMenu", item);
                this.startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                AppUtils.config.putInt(AppConstants.KEY_SELECTED_EXAM, position);
            }
        }
    }

}
