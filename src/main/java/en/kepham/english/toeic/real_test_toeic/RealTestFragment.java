package en.kepham.english.toeic.real_test_toeic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamRow;

import java.util.ArrayList;

/**
 * Fragment hiển thị danh sách đề thi thật.
 * Khi click vào item, xem đó là free hay không, nếu không free thì xét xem đã purcharse sản phẩm hay chưa.
 * Nếu đã purchase hoặc bản trả phí thì vào thi, khi thi xong trở về thì phải đọc lại danh sách.
 */
public class RealTestFragment extends Fragment implements ExamListener {

    ListView listView;
    ProgressBar progressBar;
    ImageButton searchButton;

    ToeicDao dao;
    ArrayList<ExamItem> items;
    ExamMenuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title, container, false);
        listView = (ListView) view.findViewById(R.id.lvData);
        progressBar = (ProgressBar) view.findViewById(R.id.prgWait);
        searchButton = (ImageButton) view.findViewById(R.id.search_button);
        return view;
    }

    /**
     * Reads the exam list from the database on a new thread so onActivityCreated does not wait for
     * it.
     */
    private void startLoading() {
        // Đọc dữ liệu từ DB.
        new Thread(new MenuLoader(this)).start();
    }

    public void refreshList() {
        // cập nhật danh sách.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Any failure here, including creating the DAO, is only printed, and the list stays
        // hidden.
        try {
            dao = new ToeicDao(getActivity());
            listView.setVisibility(View.GONE);
            startLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // sẽ phải đọc lại danh sách khi rời khỏi màn hình test.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8 is the request code openExam uses.
        if (requestCode == 8) {
            try {
                items = dao.loadRtCategories();
                adapter.setItems(buildRows());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // build danh sách xài ExamMenuAdapter.
    final ArrayList<Object> buildRows() {
        // Rows are built from a fresh read, separate from the items field.
        ArrayList<ExamItem> datas = new ToeicDao(getActivity()).loadRtCategories();
        ArrayList<Object> results = new ArrayList<Object>();

        int i = 0;
        int j = 0;
        // Row j takes one exam when j is divisible by 3, otherwise two. With five exams this gives
        // [0], [1,2], [3,4], and i ends at exactly 5. So datas must hold at least five items.
        while (i < 5) {
            if (j % 3 == 0) {
                ExamRow row = new ExamRow();
                row.addItem(datas.get(i));
                results.add(row);
                ++i;
                ++j;
            } else {
                ExamRow row = new ExamRow();
                row.addItem(datas.get(i));
                row.addItem(datas.get(i + 1));
                results.add(row);
                i += 2;
                ++j;
            }
        }

        return results;
    }

    /**
     * position is zero-based into items, and callers pass number minus 1. So items must be ordered
     * by exam number, starting at 1.
     */
    @Override
    public void onExamSelected(int position) {
        // click vào 1 item trong danh sách đề thi.
        ExamItem e = items.get(position);

        // nếu không free và chưa purcharse thì hiện dialog
        if (e.getNumber() >= 2 && !AppConstants.isFullVersion) {
            // Exam 1 is free. Higher numbers need the full version or the stored purchase flag.
            if (!AppConstants.getPrefs().getBoolean(AppConstants.KEY_PURCHASED, false)) {
                AppUtils.showCannotStartDialog(getActivity());
                return;
            }
        }

        // Đã purchase hoặc đã upgrade coi như được phép
        Intent intent = new Intent(getActivity(), RealToeicTestActivity.class);
        intent.putExtra("ItemMenu", e);
        // This request code must match the check in onActivityResult.
        startActivityForResult(intent, 8);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
