/*
 * Records which of the four radio buttons was tapped as the answer value 1 to 4 on the question at
 * that row, then has the adapter redraw the list.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

import en.kepham.english.toeic.R;

class AnswerClickListener implements android.view.View.OnClickListener {
    final QuestionAdapter adapter;

    AnswerClickListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row position that QuestionAdapter put on each radio button, so one
        // shared listener serves every row.
        int position = (Integer) v.getTag();
        switch (v.getId()) {
        case R.id.rdA:
            adapter.getItem(position).setSelectedAnswer(1);
            break;
        case R.id.rdB:
            adapter.getItem(position).setSelectedAnswer(2);
            break;
        case R.id.rdC:
            adapter.getItem(position).setSelectedAnswer(3);
            break;
        case R.id.rdD:
            adapter.getItem(position).setSelectedAnswer(4);
            break;
        }

        adapter.notifyDataSetChanged();

    }
}
