/*
 * Shows the twenty-lesson menu and opens a lesson when one is picked. onActivityCreated hides the
 * list, starts LoadDataRunnable on a background thread and registers a download-complete receiver,
 * which onDestroy unregisters. buildRows groups the lessons into rows of one or two for
 * MenuAdapter, and the adapter reports taps back through onExamSelected, since this fragment is
 * its ExamListener. openLesson checks the unlock flag, AppConstants.IS_PREMIUM and a stored unlock
 * preference. It then either starts Lesson2Activity with request code 2, which onActivityResult
 * answers by reloading the lessons, or shows a bottom dialog for a locked lesson.
 */
package en.kepham.english.toeic.part2;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;
import en.kepham.english.toeic.models.ExamItem;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class LessonListFragment extends Fragment implements ExamListener {

    /**
     * onExamSelected indexes this list by a position that callers derive as getNumber() - 1;
     * onActivityResult reloads it and DownloadCompleteReceiver updates it.
     */
    ArrayList<ExamItem> items;
    MenuAdapter adapter;
    ImageButton searchButton;
    ToeicDao toeicDao;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Kept so that onDestroy unregisters the same receiver instance that registerDownloadReceiver
     * registered with the activity.
     */
    BroadcastReceiver downloadReceiver;

    public LessonListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_title, container, false);
        listView = (ListView) v.findViewById(R.id.lvData);
        searchButton = (ImageButton) v.findViewById(R.id.search_button);
        progressBar = (ProgressBar) v.findViewById(R.id.prgWait);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before loading starts and before the receiver is registered, because
        // onActivityResult and DownloadCompleteReceiver both read through it.
        toeicDao = new ToeicDao(getActivity());
        // The list stays hidden until MenuSetupRunnable hides the spinner and shows it with a
        // filled adapter.
        listView.setVisibility(View.GONE);
        startLoading();
        setupItemClicks();
        registerDownloadReceiver();
    }

    private void startLoading() {
        Thread loadThread = new Thread(new LoadDataRunnable(this));
        loadThread.start();
    }

    private void setupItemClicks() {
        listView.setOnItemClickListener(new LessonMenuItemClickListener(this));
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadCompleteReceiver(this);
        getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Builds 12 rows from the first 20 lessons in a repeating one-two-two pattern: row 0 takes
     * lesson 0, rows 1 and 2 take lessons 1-2 and 3-4, row 3 takes lesson 5, and so on, so index
     * reaches exactly 20 after row 11. It queries the database on the calling thread.
     */
    final ArrayList<Object> buildRows() {
        ToeicDao dao = new ToeicDao(getActivity());
        // loadQrCategories must return at least 20 lessons, since the loop reads indexes 0 to 19
        // without a size check.
        ArrayList<ExamItem> lessons = dao.loadQrCategories();
        ArrayList<Object> rows = new ArrayList<Object>();
        ExamRow row;
        int rowIndex = 0;
        int index = 0;
        // every third row holds one lesson, the others hold two, until 20 lessons are placed
        while (index < 20) {
            if (rowIndex % 3 == 0) {
                row = new ExamRow();
                row.addLesson(lessons.get(index));
                rows.add(row);
                index++;
                rowIndex++;
                continue;
            }
            row = new ExamRow();
            row.addLesson(lessons.get(index));
            row.addLesson(lessons.get(index + 1));
            rows.add(row);
            index = index + 2;
            rowIndex++;
        }
        return rows;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent skips the refresh entirely, whatever the request code.
        if (intent == null) {
            return;
        }
        // Request code 2 matches the startActivityForResult calls in openLesson, so returning from
        // a lesson reloads items and rows.
        if (requestCode == 2) {
            try {
                items = toeicDao.loadQrCategories();
                adapter.setItems(buildRows());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps unregisterReceiver from being called for a receiver that was never
        // registered, which would throw.
        if (downloadReceiver != null) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onExamSelected(int position) {
        // position is an index into items; callers pass a lesson number minus one, so lesson 1 is
        // items.get(0).
        final ExamItem lesson = items.get(position);
        openLesson(lesson, position);
    }

    private void openLesson(ExamItem lesson, int position) {
        // A premium user can always launch. An unlocked lesson numbered below 6 launches. An
        // unlocked lesson numbered 6 or higher launches only when LESSON_UNLOCK_KEY is true and
        // otherwise gets showCannotStartDialog. A locked lesson without premium gets the bottom
        // dialog below.
        if (lesson.isUnlocked() || AppConstants.IS_PREMIUM) {
            if (lesson.getNumber() >= 6 && !AppConstants.IS_PREMIUM) {
                if (AppConstants.getPrefs().getBoolean(AppConstants.LESSON_UNLOCK_KEY, false)) {
                    // Both launch paths use request code 2 and store the clicked position under
                    // LAST_LESSON_KEY.
                    Intent intent = new Intent(getActivity(), Lesson2Activity.class);
                    intent.putExtra("ItemMenu", lesson);
                    startActivityForResult(intent, 2);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    // Here the last lesson is saved after launching.
                    AppUtils.config.setInt(AppConstants.LAST_LESSON_KEY, position);
                } else {
                    AppUtils.showCannotStartDialog(getActivity());
                }
            } else {
                Intent intent = new Intent(getActivity(), Lesson2Activity.class);
                intent.putExtra("ItemMenu", lesson);
                startActivityForResult(intent, 2);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                AppUtils.config.setInt(AppConstants.LAST_LESSON_KEY, position);
            }
        } else {
            // The locked-lesson sheet shows the lesson's icon and its number, with the layout's
            // own title frame hidden.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.can_not_start_layout, null);
            ImageView imgTitle = (ImageView) view.findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            FrameLayout frmTitle = (FrameLayout) view.findViewById(R.id.frmTitle);
            frmTitle.setVisibility(View.GONE);
            View vFooter = view.findViewById(R.id.vFooter);
            vFooter.setBackgroundResource(R.color.black);
            Point point = AppUtils.getNavigationBarSize(getActivity());
            if (vFooter != null && point != null) {
                // The footer strip is hidden when getNavigationBarSize reports (0, 0) and shown
                // for any other size; a null point leaves it as inflated.
                if (point.x == 0 && point.y == 0) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }
            }
            imgTitle.setImageResource(lesson.getIconResId());
            txtTitle.setText(getActivity().getString(R.string.exam) + " " + lesson.getNumber());
            // setCancelable(false) keeps the sheet from being cancelled, so the close icon wired
            // below is what dismisses it on a tap.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setExpanded(true)
                    .create();
            ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new CloseDialogClickListener(this, dialog));
            dialog.show();
            AppUtils.startCountdown(dialog, 3000L);
        }
    }
}
