package en.kepham.english.toeic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

/**
 * Result rows of part 7, drawn as those of parts 5 and 6. The row click is the activity's: it
 * shows the script of the question's letter.
 */
public class ReviewAdapter extends ResultItemAdapter {

	public ReviewAdapter(ArrayList<QuestionItem> questions, Activity activity) {
		super(questions, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setOnClickListener(null);
		view.setClickable(false);
		return view;
	}
}
