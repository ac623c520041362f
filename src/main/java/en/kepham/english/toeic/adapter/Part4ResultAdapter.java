/*
 * Part 4 keeps the parent's row layout and data and changes only what the play button opens.
 */
package en.kepham.english.toeic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ScriptItem;

import java.util.ArrayList;

/**
 * The Part 4 result list: the rows of ResultListAdapter, whose button opens DetailQuestionP4.
 */
public class Part4ResultAdapter extends ResultListAdapter {

	public Part4ResultAdapter(ArrayList<QuestionItem> questions,
			ArrayList<ScriptItem> scripts, Context context, Activity activity) {
		// The ScriptItem list is copied into a new ArrayList<LessonScript> to fit the parent's
		// parameter type, so later changes to the caller's list are not seen.
		super(questions, new ArrayList<LessonScript>(scripts), context, activity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Setting a listener here replaces any that the parent attached to btnPlayMedia.
		view.findViewById(R.id.btnPlayMedia).setOnClickListener(
				new OpenDetailP4Listener(this, position));
		return view;
	}
}
