/*
 * Turns a tap on the part list into a launch of SelectPracticeActivity for the matching part. Rows
 * 2 to 5 open PART_1_ID to PART_4_ID, and rows 7 to 9 open PART_5_ID to PART_7_ID. Each part is
 * passed as the "part" extra and started from the fragment with request code 100. Rows 0, 1 and 6
 * return at once, while any other row falls through to the transition without opening a screen.
 */
package en.kepham.english.toeic.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.navigation.SelectPracticeActivity;

class PartItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Activities are started from this fragment, so their results come back to it under request
     * code 100.
     */
    final SelectLessonFragment fragment;

    PartItemClickListener(SelectLessonFragment selectLessonFragment) {
        fragment = selectLessonFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            // Rows 0 and 1, like row 6 below, open nothing, and returning here also skips the
            // transition at the end.
            case 0:
                return;
            case 1:
                return;
            case 2:
                // Rows run one ahead of the parts here: row 2 opens PART_1_ID.
                Intent intent2 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent2.putExtra("part", SelectPracticeActivity.PART_1_ID);
                fragment.startActivityForResult(intent2, 100);
                break;
            case 3:
                Intent intent3 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent3.putExtra("part", SelectPracticeActivity.PART_2_ID);
                fragment.startActivityForResult(intent3, 100);
                break;
            case 4:
                Intent intent4 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent4.putExtra("part", SelectPracticeActivity.PART_3_ID);
                fragment.startActivityForResult(intent4, 100);
                break;
            case 5:
                Intent intent5 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent5.putExtra("part", SelectPracticeActivity.PART_4_ID);
                fragment.startActivityForResult(intent5, 100);
                break;
            // Row 6 opens nothing, so from row 7 on the rows run two ahead: row 7 opens PART_5_ID.
            case 6:
                return;
            case 7:
                Intent intent7 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent7.putExtra("part", SelectPracticeActivity.PART_5_ID);
                fragment.startActivityForResult(intent7, 100);
                break;
            case 8:
                Intent intent8 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent8.putExtra("part", SelectPracticeActivity.PART_6_ID);
                fragment.startActivityForResult(intent8, 100);
                break;
            case 9:
                Intent intent9 = new Intent(fragment.getActivity(), SelectPracticeActivity.class);
                intent9.putExtra("part", SelectPracticeActivity.PART_7_ID);
                fragment.startActivityForResult(intent9, 100);
                break;
            // Positions past 9 open nothing but still reach the transition call.
            default:
                break;
        }
        // This comes after startActivityForResult because a pending transition applies to the
        // activity just started.
        fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
