/*
 * Shows the exam menu. A background thread starts the load, rows of one or two exams are bound by
 * ExamRowAdapter, and a tap comes back through onExamSelected with the exam number minus one. That
 * position indexes items, so items must hold exam n at index n-1. openExam sends locked, free and
 * paid exams down different paths. Opening an exam starts Lesson4Activity with request code 4, and
 * a result with data for that code reloads both items and rows so shown progress stays current.
 */
package en.kepham.english.toeic.part4;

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

public class ExamMenuFragment extends Fragment implements ExamListener {
    ToeicDao dao;
    /**
     * Read by index in onExamSelected, so it must be filled before the first tap reaches it.
     */
    ArrayList<ExamItem> items;
    ListView listView;
    ExamRowAdapter menuAdapter;
    ProgressBar progressBar;
    BroadcastReceiver receiver;
    ImageButton searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title, container, false);
        this.listView = (ListView) view.findViewById(R.id.lvData);
        this.progressBar = (ProgressBar) view.findViewById(R.id.prgWait);
        this.searchButton = (ImageButton) view.findViewById(R.id.search_button);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This dao serves the reload in onActivityResult.
        this.dao = new ToeicDao(getActivity());
        // The list stays hidden until MenuUpdateRunnable binds the rows, shows the list and hides
        // the progress bar.
        this.listView.setVisibility(View.GONE);
        loadMenu();
    }

    private void loadMenu() {
        // The loading starts on a new thread through MenuLoadRunnable, which is given this
        // fragment.
        new Thread(new MenuLoadRunnable(this)).start();
    }

    // Every third row holds a single exam, the other rows hold two.
    final ArrayList<Object> buildMenuRows() {
        // Each group of three rows takes five exams, so twelve rows cover exams at indexes 0 to
        // 19. Trace: row 0 holds 0, row 1 holds 1 and 2, row 2 holds 3 and 4, row 3 holds 5, and
        // so on until index reaches 20.
        ArrayList<Object> results = new ArrayList<>();
        // Indexes up to 18 are read without a size check, so the list needs at least 19 entries.
        // With exactly 19, the last row holds a single exam. Entries past index 19 are never
        // shown.
        ArrayList<ExamItem> list = new ToeicDao(getActivity()).loadStCategories();
        int index = 0;
        int i = 0;
        while (index < 20) {
            if (i % 3 == 0) {
                ExamRow row = new ExamRow();
                row.addItem(list.get(index));
                results.add(row);
                index++;
            } else {
                ExamRow row = new ExamRow();
                row.addItem(list.get(index));
                // Only the second exam of a pair is checked against the list size.
                if (index + 1 < list.size()) {
                    row.addItem(list.get(index + 1));
                }
                results.add(row);
                index += 2;
            }
            i++;
        }
        return results;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches the request code used in openExam. A null result, or any other code,
        // leaves the menu as it is.
        if (data != null && requestCode == 4) {
            try {
                // onExamSelected reads items by position, so items are reloaded alongside the
                // rebuilt rows.
                this.items = this.dao.loadStCategories();
                this.menuAdapter.setItems(buildMenuRows());
                this.menuAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when one was set.
        if (this.receiver != null) {
            getActivity().unregisterReceiver(this.receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExamSelected(int position) {
        // position arrives as exam number minus one from the row click listeners.
        openExam(this.items.get(position), position);
    }

    private void openExam(ExamItem item, int position) {
        // A disabled exam gets a bottom popup showing its image and "Exam n" label, and nothing is
        // opened.
        if (!item.isEnabled()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.can_not_start_layout, null);
            ImageView imgTitle = (ImageView) view.findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            ((FrameLayout) view.findViewById(R.id.frmTitle)).setVisibility(View.GONE);
            View vFooter = view.findViewById(R.id.vFooter);
            vFooter.setBackgroundResource(R.color.black);
            // The footer is hidden when the navigation bar size is 0 by 0, and shown otherwise. If
            // the size is null, the footer keeps its layout visibility.
            Point size = AppUtils.getNavigationBarSize(getActivity());
            if (vFooter != null && size != null) {
                if (size.x == 0 && size.y == 0) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }
            }
            imgTitle.setImageResource(item.getImageResId());
            txtTitle.setText(getActivity().getString(R.string.exam) + " " + item.getNumber());
            // Because the popup is not cancelable, only the close icon or the timer dismisses it.
            DialogPlus popup = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(view)).setGravity(Gravity.BOTTOM).setCancelable(false).setExpanded(true).create();
            ((ImageView) popup.findViewById(R.id.imgClose)).setOnClickListener(new PopupCloseClickListener(this, popup));
            popup.show();
            // With cancel turned off, this delayed dismiss and the close icon are the two ways the
            // popup goes away.
            AppUtils.dismissAfter(popup, 3000L);
        } else if (item.getNumber() < 6) {
            Intent intent = new Intent(getActivity(), Lesson4Activity.class);
            intent.putExtra("ItemMenu", item);
            // Request code 4 is what lets onActivityResult refresh the menu when the lesson
            // returns data. The position is saved to preferences after the activity starts.
            startActivityForResult(intent, 4);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            AppUtils.preferences.putInt(AppConstants.KEY_EXAM_POSITION, position);
        } else if (AppConstants.getInstance().getBoolean(AppConstants.KEY_PURCHASED, false)) {
            Intent intent = new Intent(getActivity(), Lesson4Activity.class);
            intent.putExtra("ItemMenu", item);
            startActivityForResult(intent, 4);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            AppUtils.preferences.putInt(AppConstants.KEY_EXAM_POSITION, position);
        } else {
            AppUtils.showUpgradeDialog(getActivity());
        }
    }
}
