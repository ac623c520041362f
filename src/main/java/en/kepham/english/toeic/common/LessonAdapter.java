/*
 * Feeds a grid with one cell per entry of the lesson list, labels the cell at position N with N+1,
 * and marks the cell at selectedIndex with the selected drawable. Cells are recycled through
 * convertView, so each call must reset the background as well as set it.
 */
package en.kepham.english.toeic.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import en.kepham.english.toeic.R;

import java.util.ArrayList;

/**
 LessonAdapter
 */
class LessonAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<Integer> lessonNumbers;
    int selectedIndex;

    public LessonAdapter(ArrayList<Integer> data, Context context, int selectedIndex) {
        lessonNumbers = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return lessonNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return lessonNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. LessonItemClickListener uses the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View lessonView = convertView;

        if(lessonView == null) {
            lessonView = inflater.inflate(R.layout.item_select_lession, parent, false);
        }

        TextView textView = (TextView) lessonView.findViewById(R.id.txtNumber);
        // The label comes from the position, not from the stored Integer, so position 0 shows "1".
        textView.setText("" + (position + 1));

        if(selectedIndex == position) {
            textView.setBackgroundResource(R.drawable.selected);
        } else {
            // Resource 0 clears the highlight left on a recycled cell that was previously
            // selected.
            textView.setBackgroundResource(0);
        }
        return lessonView;
    }
};
