/*
 * Main menu of Part 3 exams. Once the activity exists it hides the list, starts an ExamLoader on a
 * new thread and binds row clicks; buildRows groups exams into rows of one, two, two, repeating. A
 * choice arrives as a zero-based index in onExamSelected, which opens Lesson3Activity for a
 * result, shows a cannot-start dialog for locked later exams, or shows a bottom sheet for disabled
 * ones. Returning from a lesson with data reloads exams and rows.
 */
package en.kepham.english.toeic.part3;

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

public class TitleFragment extends Fragment implements ExamListener {

	ListView listView;
	ProgressBar progressBar;
	ImageButton searchButton;
	ExamMenuAdapter adapter;
	BroadcastReceiver receiver;
	/**
	 * Looked up by the zero-based index passed to onExamSelected; onActivityResult reloads it from
	 * dao.loadCvCategories.
	 */
	ArrayList<ExamItem> exams;
	ToeicDao dao;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_title, container, false);
		listView = (ListView) view.findViewById(R.id.lvData);
		progressBar = (ProgressBar) view.findViewById(R.id.prgWait);
		searchButton = (ImageButton) view.findViewById(R.id.search_button);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dao = new ToeicDao(getActivity());
		// The list stays hidden until ShowExamListRunnable makes it visible and hides the progress
		// bar.
		listView.setVisibility(View.GONE);

		// Exceptions from starting the load or binding clicks are printed and not rethrown.
		try {
			loadExams();
			bindItemClick();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void loadExams() {
		new Thread(new ExamLoader(this)).start();
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	// rows alternate between one exam and two exams: 1, 2, 2, 1, 2, 2, ...
	final ArrayList<Object> buildRows() {
		ToeicDao dao = new ToeicDao(getActivity());
		ArrayList<ExamItem> items = dao.loadCvCategories();
		ArrayList<Object> rows = new ArrayList<Object>();
		int i = 0;
		int j = 0;
		// The loop stops once index 20 is reached; the last row starts at index 18, so items needs
		// at least 19 entries or get throws.
		while (i < 20) {
			// j counts rows: rows with j = 0, 3, 6, 9 hold one exam and the others two, so rows
			// take indices 0, 1-2, 3-4, 5, 6-7, 8-9, 10 and so on, giving 12 rows for 20 exams.
			if (j % 3 == 0) {
				ExamRow row = new ExamRow();
				ExamItem item1 = items.get(i);
				row.addItem(item1);
				rows.add(row);
				i++;
			} else {
				ExamRow row = new ExamRow();
				ExamItem item1 = items.get(i);
				row.addItem(item1);
				// A two-exam row keeps a single exam when no next item exists.
				if (i + 1 < items.size()) {
					ExamItem item2 = items.get(i + 1);
					row.addItem(item2);
				}
				rows.add(row);
				i = i + 2;
			}
			j++;
		}
		return rows;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 is the one startExam uses for Lesson3Activity; null result data skips the
		// reload.
		if (data != null && requestCode == 3) {

			try {
				// exams is refreshed as well, because onExamSelected indexes it by position.
				exams = dao.loadCvCategories();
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
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onExamSelected(int position) {
		// position is zero-based: the click listeners subtract 1 from the exam number, so exam 1
		// is index 0.
		startExam(exams.get(position), position);
	}

	private void startExam(final ExamItem examItem, int position) {
		// Enabled exams numbered 1 to 5 always open; 6 and above open only when the unlock-all
		// preference is true.
		if (examItem.isEnabled()) {
			if (examItem.getExamNumber() < 6) {
				Intent intent = new Intent(getActivity(), Lesson3Activity.class);
				intent.putExtra("ItemMenu", examItem);
				startActivityForResult(intent, 3);
				getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
				AppUtils.config.putInt(AppConstants.LAST_ITEM_KEY, position);
			} else {

				if (AppConstants.getPrefs().getBoolean(AppConstants.UNLOCK_ALL_KEY, false)) {
					Intent intent = new Intent(getActivity(), Lesson3Activity.class);
					intent.putExtra("ItemMenu", examItem);
					startActivityForResult(intent, 3);
					getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
					AppUtils.config.putInt(AppConstants.LAST_ITEM_KEY, position);
				} else {
					AppUtils.showCannotStartDialog(getActivity());
				}

			}
		} else {

			// Disabled exam: a non-cancelable bottom sheet with the exam's image and title, with
			// the title frame hidden.
			View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.can_not_start_layout, null);
			ImageView img = (ImageView) sheetView.findViewById(R.id.imgTitle);
			TextView txt = (TextView) sheetView.findViewById(R.id.txtTitle);
			FrameLayout frmTitle = (FrameLayout) sheetView.findViewById(R.id.frmTitle);
			frmTitle.setVisibility(View.GONE);
			View footerView = sheetView.findViewById(R.id.vFooter);
			footerView.setBackgroundResource(R.color.black);
			Point size = AppUtils.getNavigationBarSize(getActivity());
			// The footer strip shows only when the navigation bar size is non-zero; a null size
			// leaves its visibility as inflated.
			if (footerView != null && size != null) {
				if (size.x == 0 && size.y == 0) {
					footerView.setVisibility(View.GONE);
				} else {
					footerView.setVisibility(View.VISIBLE);
				}
			}

			img.setImageResource(examItem.getImageRes());
			txt.setText(getActivity().getString(R.string.exam) + " " + examItem.getExamNumber());

			final DialogPlus dialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(sheetView))
					.setGravity(Gravity.BOTTOM).setCancelable(false).setExpanded(true).create();

			// The close icon is looked up in the created dialog and dismisses it through
			// DialogDismissClickListener.
			ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

			imgClose.setOnClickListener(new DialogDismissClickListener(this, dialog));
			dialog.show();
			// After showing, the dialog is passed to AppUtils.startCountdown with 3000 ms.
			AppUtils.startCountdown(dialog, 3000L);

		}
	}
}
