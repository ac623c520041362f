/*
 * Lists the Part 7 exams as a menu and opens the selected exam. After the view is created, the
 * list stays hidden while a background thread loads. UiUpdateRunnable then builds an
 * ExamMenuAdapter that reports clicks back to this fragment and fills it with rows from buildRows.
 * A selection either starts Lesson7Activity with request code 7 or shows a locked dialog. When a
 * result comes back with data, the categories are reloaded so a new best score appears.
 */
package en.kepham.english.toeic.part7;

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

public class TitleFragment extends Fragment implements ExamListener {

    ImageButton searchButton;
    ProgressBar progressBar;
    /**
     * Indexed by the position passed to onExamSelected, so its order must match the exam numbering
     * used by RightItemClickListener.
     */
    ArrayList<ExamItem> items;
    ExamMenuAdapter adapter;
    ListView listView;
    ToeicDao repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_title, root, false);
        listView = (ListView) view.findViewById(R.id.lvData);
        progressBar = (ProgressBar) view.findViewById(R.id.prgWait);
        searchButton = (ImageButton) view.findViewById(R.id.search_button);
        return view;
    }

    /**
     * Reads the categories again through a new ToeicDao. The local items shadows the field, which
     * stays unchanged.
     */
    final ArrayList<Object> buildRows() {
        ArrayList<ExamItem> items = new ToeicDao(getActivity()).loadSCategories();
        ArrayList<Object> rows = new ArrayList<>();
        int rowIndex = 0;
        int examIndex = 0;

        // Every third row holds a single exam, the others hold two
        while (examIndex < 20) {
            // rowIndex counts rows. Rows 0, 3, 6 and 9 take one exam and the rest take two, so 20
            // exams fill exactly 12 rows. Fewer than 20 exams makes items.get throw.
            if (rowIndex % 3 == 0) {
                ExamRow row = new ExamRow();
                row.addItem(items.get(examIndex));
                rows.add(row);
                examIndex += 1;
                rowIndex++;
            } else {
                ExamRow row = new ExamRow();
                row.addItem(items.get(examIndex));
                // Covers a pair whose second index falls past the list; for example, with 19
                // exams, row 11 holds only exam 18.
                if (examIndex + 1 < items.size()) {
                    row.addItem(items.get(examIndex + 1));
                }
                rows.add(row);
                examIndex += 2;
                rowIndex += 1;
            }
        }
        return rows;
    }

    private void loadItemsInBackground() {
        // The load runs off the main thread; UiUpdateRunnable, which is built around a
        // DataLoaderRunnable, later fills the list.
        new Thread(new DataLoaderRunnable(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            repository = new ToeicDao(getActivity());
            // Hidden until UiUpdateRunnable shows the list and hides the progress bar.
            listView.setVisibility(View.GONE);
            loadItemsInBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 matches openExam. data is non-null only if Lesson7Activity called
        // setResultOk, which happens only on a new best score.
        if (data != null && requestCode == 7) {
            try {
                items = repository.loadSCategories();
                // buildRows reloads the categories itself; the field refreshed above is what
                // onExamSelected indexes.
                adapter.setItems(buildRows());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExamSelected(int position) {
        openExam(items.get(position), position);
    }

    private void openExam(ExamItem item, int position) {
        // Unlocked exams numbered below 6 open directly, while exams 6 and up also need the
        // UNLOCK_KEY preference. For example, exam 5 opens, but exam 6 shows the cannot-start
        // dialog unless that flag is set. A locked exam shows the bottom sheet instead.
        if (item.isUnlocked()) {
            if (item.getNumber() < 6) {
                Intent intent = new Intent(getActivity(), Lesson7Activity.class);
                intent.putExtra("ItemMenu", item);
                startActivityForResult(intent, 7);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                // Save last position
                AppUtils.config.putInt(AppConstants.LAST_POSITION_KEY, position);
            } else {
                if (AppConstants.getPrefs().getBoolean(AppConstants.UNLOCK_KEY, false)) {
                    Intent intent2 = new Intent(getActivity(), Lesson7Activity.class);
                    intent2.putExtra("ItemMenu", item);
                    startActivityForResult(intent2, 7);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                    // Save last position
                    AppUtils.config.putInt(AppConstants.LAST_POSITION_KEY, position);
                } else {
                    AppUtils.showCannotStartDialog(getActivity());
                }
            }
        } else { // Just show dialog
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.can_not_start_layout, null);
            ImageView imTitle = (ImageView) view.findViewById(R.id.imgTitle);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            FrameLayout frmTitle = (FrameLayout) view.findViewById(R.id.frmTitle);
            View vFooter = (View) view.findViewById(R.id.vFooter);

            frmTitle.setVisibility(View.GONE);
            vFooter.setBackgroundResource(R.color.black);
            // The footer is shown only when the navigation bar size is non-zero in either
            // direction.
            Point size = AppUtils.getNavigationBarSize((Context) getActivity());
            if (vFooter != null && size != null) {
                if (size.x == 0 && size.y == 0) {
                    vFooter.setVisibility(View.GONE);
                } else {
                    vFooter.setVisibility(View.VISIBLE);
                }
            }

            imTitle.setImageResource(item.getIconResId());
            txtTitle.setText(getActivity().getString(R.string.exam) + " " + item.getNumber());

            final DialogPlus dialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.BOTTOM).setCancelable(false)
                    .setExpanded(true).create();

            // The close button is looked up on the built dialog, so the dialog must be created
            // before its listener is set.
            ImageView closeImage = (ImageView) dialog.findViewById(R.id.imgClose);
            closeImage.setOnClickListener(new DismissLockedDialogClickListener(this, dialog));
            dialog.show();

            // Setup countdown
            AppUtils.startCountdown(dialog, 3000L);
        }
    }

}
