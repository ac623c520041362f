/*
 * Stores a tapped radio button as the selected answer of the question at a fixed list position. A
 * to D are stored as 1 to 4, and clicks from any other view id change nothing.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.R;

class OptionClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;

    final int position;

    OptionClickListener(QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rdA:
                // Only the item is updated, and the adapter is not notified. getView reads this
                // value back the next time the row is bound.
                this.adapter.items.get(this.position).setSelectedAnswer(1);
                return;
            case R.id.rdB:
                this.adapter.items.get(this.position).setSelectedAnswer(2);
                return;
            case R.id.rdC:
                this.adapter.items.get(this.position).setSelectedAnswer(3);
                return;
            case R.id.rdD:
                this.adapter.items.get(this.position).setSelectedAnswer(4);
                return;
            default:
                return;
        }
    }
}
