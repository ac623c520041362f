/*
 * Shows the exams as a lesson menu and opens the one the user picks. Once the activity is created,
 * the list is hidden and a thread running LoadExamsRunnable is started. buildRows groups exams
 * from ToeicDao into ExamRow rows for LessonMenuAdapter. A tap reaches onExamSelected with a
 * zero-based index into examItems, and openExam then either launches Lession5Activity with request
 * code 5 or shows a locked-exam sheet. When that activity returns data for code 5, the exams and
 * rows are reloaded.
 */
package en.kepham.english.toeic.part5;

import android.content.Context;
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

public class LessonMenuFragment extends Fragment implements ExamListener {
    ToeicDao toeicDao;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Indexed by onExamSelected: position p holds exam number p + 1, as sent by the click
     * listeners.
     */
    ArrayList<ExamItem> examItems;

    LessonMenuAdapter adapter;
    ImageButton searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_title,
                container, false);

        listView = (ListView) rootView.findViewById(R.id.lvData);
        progressBar = (ProgressBar) rootView.findViewById(R.id.prgWait);
        searchButton = (ImageButton) rootView.findViewById(R.id.search_button);

        return rootView;
    }

    // Every third row holds a single exam, the other rows hold two.
    final ArrayList<Object> buildRows() {
        // Opens its own ToeicDao from getActivity() rather than using the toeicDao field, so the
        // fragment must be attached.
        ToeicDao toeicDao = new ToeicDao(getActivity());
        ArrayList<ExamItem> exams = toeicDao.loadIsCategories();

        ArrayList<Object> rows = new ArrayList<>();
        int k = 0;
        // Walks the first 20 exams; k counts rows and i counts exams used. Trace: row 0 takes exam
        // 0, rows 1 and 2 take 1-2 and 3-4, row 3 takes 5, and so on until i reaches 20 after row
        // 11, giving 12 rows.
        for (int i = 0; i < 20; ) {
            if (k % 3 == 0) {
                ExamRow item = new ExamRow();
                item.addItem(exams.get(i));
                rows.add(item);
                i++;
            } else {
                ExamRow item = new ExamRow();
                item.addItem(exams.get(i));
                // A pair row keeps only its first exam when the list ends right after it.
                if ((i + 1) < exams.size()) {
                    item.addItem(exams.get(i + 1));
                }
                rows.add(item);
                i += 2;
            }
            k += 1;
        }
        return rows;
    }

    /**
     * Each call starts a new thread running LoadExamsRunnable with this fragment, keeping that
     * work off the UI thread.
     */
    private void startLoading() {
        Thread mThread = new Thread(new LoadExamsRunnable(this));
        mThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            this.toeicDao = new ToeicDao(getActivity());
            listView.setVisibility(View.GONE);
            startLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 matches the startActivityForResult calls in openExam; a result with null
        // data skips the reload.
        if ((data != null) && (requestCode == 5)) {
            try {
                // Reloading both examItems and the adapter rows keeps the positions sent to
                // onExamSelected in line with what the list shows.
                this.examItems = toeicDao.loadIsCategories();
                this.adapter.setItems(buildRows());
                this.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExamSelected(int position) {
        // position is the exam number minus one, so exam 1 maps to examItems.get(0).
        openExam(this.examItems.get(position), position);
    }

    private void openExam(ExamItem examItem, int position) {
        // Premium skips both the per-exam lock and the exam-6 gate below. Example: for a
        // non-premium user, an unlocked exam 7 opens only if KEY_UNLOCKED is true in preferences;
        // otherwise the cannot-start dialog appears.
        if (examItem.isUnlocked() || AppConstants.isPremium) {
            if ((examItem.getNumber() >= 6) && !AppConstants.isPremium) {
                if (AppConstants.getPreferences().getBoolean(AppConstants.KEY_UNLOCKED, false)) {
                    Intent intent = new Intent(getActivity(), Lession5Activity.class);
                    intent.putExtra("ItemMenu", examItem);
                    startActivityForResult(intent, 5);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    // The zero-based position is stored under KEY_LAST_POSITION only on the paths
                    // that launch the exam.
                    AppUtils.config.putInt(AppConstants.KEY_LAST_POSITION, position);
                } else {
                    AppUtils.showCannotStartDialog(getActivity());
                }
            } else {
                Intent intent = new Intent(getActivity(), Lession5Activity.class);
                intent.putExtra("ItemMenu", examItem);
                startActivityForResult(intent, 5);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                AppUtils.config.putInt(AppConstants.KEY_LAST_POSITION, position);
            }
        } else {
            // Locked exam: builds a bottom sheet showing the exam's icon and number instead of
            // opening it.
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.can_not_start_layout, null);
            ImageView imgTitle = (ImageView) view
                    .findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            FrameLayout frmTitle = (FrameLayout) view
                    .findViewById(R.id.frmTitle);
            frmTitle.setVisibility(View.GONE);
            View vFooter = view.findViewById(R.id.vFooter);
            vFooter.setBackgroundResource(R.color.black);
            Point mPoint = AppUtils.getNavigationBarSize((Context) getActivity());
            if ((vFooter != null) && (mPoint != null)) {
                // A navigation bar size of 0 by 0 hides the footer; any other size shows it.
                if ((mPoint.x == 0) && (mPoint.y == 0)) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }
            }
            imgTitle.setImageResource(examItem.getImageRes());
            txtTitle.setText(getActivity().getString(R.string.exam) + " "
                    + String.valueOf(examItem.getNumber()));
            // setCancelable(false) stops outside taps from closing the sheet, which leaves the
            // close image as its visible way out.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setExpanded(true)
                    .create();
            // imgClose is looked up through the dialog, so this has to follow create().
            ImageView imgClose = (ImageView) dialog
                    .findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new DismissLockedDialogClickListener(this, dialog));
            dialog.show();
            AppUtils.startCountdown(dialog, 3000L);
        }
    }
}
