/*
 * Renders each ResultItem as a grid cell showing the question number and the correct answer
 * letter, colored by whether the user answered it correctly. Cells are reused through a
 * TextPairHolder kept in the view's tag.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.BaseListAdapter;
import en.kepham.english.toeic.models.ResultItem;

public class RealTestResultAdapter extends BaseListAdapter<ResultItem> {

	/**
	 * Read once per adapter. Field initializers run after super(context) returns, so getContext is
	 * available here.
	 */
	int  rightColor  = getContext().getResources().getColor(R.color.right);
	int wrongColor  = getContext().getResources().getColor(R.color.wrong);
	
	public RealTestResultAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getItemView(ResultItem item, View v, int position) {
		// Only a new cell is inflated and given a holder. A recycled cell already carries its
		// holder in the tag.
		if (v == null) {
			v = inflater.inflate(R.layout.item_real_test_layout, null);

			TextPairHolder viewHolder = new TextPairHolder();
			viewHolder.setSecondText((TextView) v.findViewById(R.id.txtAnswer));
			viewHolder.setFirstText((TextView) v.findViewById(R.id.txtID));
			v.setTag(viewHolder);
		}
		TextPairHolder viewHolder = (TextPairHolder) v.getTag();
		viewHolder.getFirstText().setText(item.getNumber() + "");

		// Answers 1 to 4 map to A to D, and any other value sets no text.
		switch (item.getAnswer()) {
		case 1:
			viewHolder.getSecondText().setText("A");
			break;
		case 2:
			viewHolder.getSecondText().setText("B");
			break;
		case 3:
			viewHolder.getSecondText().setText("C");
			break;
		case 4:
			viewHolder.getSecondText().setText("D");
			break;
		}
        // The color is set in both branches because a recycled cell would otherwise keep the
        // previous row's color.
        if(item.isCorrect()) viewHolder.getSecondText().setTextColor(rightColor);
        else viewHolder.getSecondText().setTextColor(wrongColor);

		return v;
	}
}
