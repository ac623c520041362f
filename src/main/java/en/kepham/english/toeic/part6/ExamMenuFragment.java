/*
 * Shows the exam menu. onActivityCreated creates the DAO, hides the list and starts a background
 * thread running ExamMenuLoader; MenuLoadRunnable then builds the adapter over buildRows and swaps
 * the progress bar for the list. Selecting an exam either shows a locked-exam dialog or a
 * cannot-start dialog, or opens Lession6Activity for a result with request code 6. When that
 * activity returns with data, the stored exams and the list rows are reloaded.
 */
package en.kepham.english.toeic.part6;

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

/**
 * exam menu exercise
 */
public class ExamMenuFragment extends Fragment implements ExamListener {
    /**
     * Exams in stored order; the cell listeners select one with its exam number minus one.
     */
    ArrayList<ExamItem> menuItems;
    ListView listView;
    ProgressBar progressBar;
    ImageButton searchButton;
    /**
     * Assigned by MenuLoadRunnable, not by this class; onActivityResult expects it to be set
     * already.
     */
    ExamMenuAdapter adapter;
    /**
     * DAO created in onActivityCreated; buildRows opens its own ToeicDao instead.
     */
    ToeicDao toeicDao;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_title, container, false);
        listView = (ListView) rootView.findViewById(R.id.lvData);
        progressBar = (ProgressBar) rootView.findViewById(R.id.prgWait);
        searchButton = (ImageButton) rootView.findViewById(R.id.search_button);
        return rootView;
    }

    private void loadMenuData() {
        Thread thread = new Thread(new ExamMenuLoader(this));
        thread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Exceptions are printed and not rethrown; if one occurs before loadMenuData, the menu is
        // never loaded.
        try {
            toeicDao = new ToeicDao(getActivity());
            listView.setVisibility(View.GONE);
            loadMenuData();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 6 is the request code openExam uses for Lession6Activity; results that carry no
            // Intent leave the menu as it is.
            if (requestCode == 6)

            {
                try {
                    // menuItems is assigned here, and onExamSelected indexes into it by position.
                    menuItems = toeicDao.loadTcCategories();
                    adapter.setItems(buildRows());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }
        }


    }

    /**
     * Groups the first 20 exams into rows in a repeating one, two, two pattern: item 0 | 1,2 | 3,4
     * | 5 | 6,7 | 8,9 and so on, ending with the pair 18,19, which gives 12 rows.
     */
    final ArrayList<Object> buildRows() {
        ToeicDao toeicDao = new ToeicDao(getActivity());
        ArrayList<ExamItem> list = toeicDao.loadTcCategories();
        ArrayList<Object> rows = new ArrayList<Object>();
        int idx = 0;
        // The loop stops once 20 items are consumed. list.get(idx) is not bounds-checked, so
        // loadTcCategories must return at least 20 items. Only the second item of a pair is checked.
        for (int i = 0; idx < 20; i++) {
            ExamRow row;
            // Rows 0, 3, 6 and 9 hold one exam each; every other row takes two.
            if (i % 3 == 0) {
                row = new ExamRow();
                row.addItem(list.get(idx));
                rows.add(row);
                idx++;
            } else {
                row = new ExamRow();
                row.addItem(list.get(idx));
                if (idx + 1 < list.size()) {
                    row.addItem(list.get(idx + 1));
                }
                rows.add(row);
                idx += 2;
            }

        }
        return rows;
    }





    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExamSelected(final int position) {
        ExamItem row = menuItems.get(position);
        openExam(row, position);
    }

    private void openExam(final ExamItem row, int position) {
        // An exam that is not enabled, while the app is not unlocked, shows a bottom dialog with
        // its icon and title instead of opening.
        if (!row.isEnabled() && !AppConstants.IS_UNLOCKED) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View dialogLayout = inflater.inflate(R.layout.can_not_start_layout, null);

            final ImageView imgTitle = (ImageView) dialogLayout.findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) dialogLayout.findViewById(R.id.txtTitle);

            final View vFooter = dialogLayout.findViewById(R.id.vFooter);
            vFooter.setBackgroundResource(R.color.black);
            FrameLayout frmTitle = (FrameLayout) dialogLayout.findViewById(R.id.frmTitle);
            frmTitle.setVisibility(View.GONE); // hide title layout

            // The footer is shown only when a non-zero navigation bar size is reported; a null
            // result leaves it as inflated.
            Point point = AppUtils.getNavigationBarSize((Context) getActivity());
            if (vFooter != null && point != null) {
                if (point.x == 0 && point.y == 0) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }

            }

            imgTitle.setImageResource(row.getImageResId());
            txtTitle.setText(getActivity().getString(R.string.exam) + " " + row.getNumber());

            // setCancelable(false) keeps the back key and outside taps from dismissing the dialog;
            // the close icon wired below dismisses it.
            final DialogPlus dialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(dialogLayout))
                    .setGravity(Gravity.BOTTOM).setCancelable(false).setExpanded(true).create();

            // Assign listeners to dialog views
            ImageView imgCLose = (ImageView) dialog.findViewById(R.id.imgClose);
            imgCLose.setOnClickListener(new DialogCloseListener(this, dialog));

            dialog.show();
            AppUtils.startCountdown(dialog, 3000L);
        } else {
            // Exams numbered 6 and up, while the app is not unlocked, open only if the stored
            // purchase flag is true; otherwise the cannot-start dialog appears. Exams 1 to 5, or
            // any exam once the app is unlocked, open directly.
            if (row.getNumber() >= 6 && !AppConstants.IS_UNLOCKED) {
                boolean purchased = AppConstants.getPreferences().getBoolean(AppConstants.KEY_PURCHASED, false);
                if (purchased) {
                    Intent open = new Intent(getActivity(), Lession6Activity.class);
                    open.putExtra("ItemMenu", row);
                    // Request code 6 is what onActivityResult checks before reloading the menu.
                    startActivityForResult(open, 6);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    AppUtils.config.putInt(AppConstants.KEY_LAST_EXAM_POS, position);

                } else {
                    AppUtils.showCannotStartDialog(getActivity());
                }
            } else {
                Intent open = new Intent(getActivity(), Lession6Activity.class);
                open.putExtra("ItemMenu", row);
                startActivityForResult(open, 6);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                AppUtils.config.putInt(AppConstants.KEY_LAST_EXAM_POS, position);
            }
        }

    }
}
