/*
 * Backs a list of answer choices, inflating answers_layout rows and reusing a row when the list
 * passes one back. Each row's text comes from its ChoiceItem, and its circle background comes from
 * the item's state.
 */
package en.kepham.english.toeic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ChoiceItem;

import java.util.ArrayList;

public class ChoiceAdapter extends BaseAdapter {
	ArrayList<ChoiceItem> items;
	LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it only ever points at the text view of the row bound
	 * last.
	 */
	TextView choiceText;

	public ChoiceAdapter(ArrayList<ChoiceItem> choices,
			Context context) {
		items = choices;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceItem item = (ChoiceItem) getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.answers_layout, parent,
					false);
		}
		choiceText = (TextView) convertView.findViewById(R.id.txtChoise);
		// A state of -1 shows the plain background, as a recycled row may hold a marked one
		if (item.getState() != -1) {
			// Only state 1 gets the right-answer circle; state 0 or any other value except -1
			// falls to the plain circle, the same as -1.
			if (item.getState() == 1)
				choiceText.setBackgroundResource(R.drawable.circle_right_answer);
			else
				choiceText.setBackgroundResource(R.drawable.circle_answer);
		} else {
			choiceText.setBackgroundResource(R.drawable.circle_answer);
		}
		choiceText.setText(item.getText());
		return convertView;
	}
}
