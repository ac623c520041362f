/*
 * Shows the results for four-option questions, one QuestionItem per row. Each row has a numbered
 * heading, the question text, options prefixed "A." to "D.", and a play button wired to
 * OpenDetailP3Listener with the row position. The heading is green on a right answer; otherwise
 * the heading and the chosen option turn red. The correct option is bold italic and green.
 */
package en.kepham.english.toeic.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class ResultListAdapter extends BaseAdapter {
	ArrayList<QuestionItem> questions;
	ArrayList<LessonScript> scripts;
	LayoutInflater inflater;
	Context context;
	Activity activity;
	/**
	 * Overwritten on every getView call; the play-button listener is given the position rather
	 * than this field.
	 */
	QuestionItem currentItem;

	public ResultListAdapter(ArrayList<QuestionItem> questions,
			ArrayList<LessonScript> scripts, Context context,
			Activity activity) {
		this.scripts = scripts;
		this.questions = questions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		currentItem = (QuestionItem) getItem(position);
		// A fresh row is inflated per call, so no colour or typeface leaks from a recycled view.
		View view = inflater.inflate(R.layout.result_item_listview3, parent,
				false);
		TextView txtNumberQuestion = (TextView) view
				.findViewById(R.id.txtNumberQuestion);
		TextView A = (TextView) view.findViewById(R.id.A);
		TextView B = (TextView) view.findViewById(R.id.B);
		TextView C = (TextView) view.findViewById(R.id.C);
		TextView D = (TextView) view.findViewById(R.id.D);
		// The heading below maps the running number into 1..15: 30 % 15 is 0 and shows as 15,
		// while 17 shows as 2.
		TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);

		// Questions are numbered 1..15 within each group
		if (currentItem.getNumber() % 15 == 0)
			txtNumberQuestion
					.setText(HKApplication.getContext().getString(
							R.string.question)
							+ " "
							+ 15
							+ ". ");
		else
			txtNumberQuestion.setText(HKApplication.getContext().getString(
					R.string.question)
					+ " " + (currentItem.getNumber() % 15) + ". ");

		txtQuestion.setText(currentItem.getQuestionText());
		// Each option is trimmed before its letter prefix is added, so stored surrounding spaces
		// never appear after the "A. ".
		A.setText("A. " + currentItem.getOptionA().trim());
		B.setText("B. " + currentItem.getOptionB().trim());
		C.setText("C. " + currentItem.getOptionC().trim());
		D.setText("D. " + currentItem.getOptionD().trim());

		Button playMedia = (Button) view.findViewById(R.id.btnPlayMedia);
		playMedia.setOnClickListener(new OpenDetailP3Listener(this, position));

		boolean isRightAnswer = (currentItem.getUserAnswer() == currentItem
				.getCorrectAnswer());
		if (isRightAnswer)
			txtNumberQuestion.setTextColor(Color.parseColor("#ff21ae21"));
		else {
			txtNumberQuestion.setTextColor(Color.parseColor("#ffff3612"));
			// A user answer outside 1..4 turns the heading red but marks no option.
			switch (currentItem.getUserAnswer()) {
			case 1:
				A.setTextColor(Color.parseColor("#ffff3612"));
				break;
			case 2:
				B.setTextColor(Color.parseColor("#ffff3612"));
				break;
			case 3:
				C.setTextColor(Color.parseColor("#ffff3612"));
				break;
			case 4:
				D.setTextColor(Color.parseColor("#ffff3612"));
				break;
			}
		}
		// A correct answer outside 1..4 leaves every option in its default style.
		switch (currentItem.getCorrectAnswer()) {
		case 1:
			A.setTypeface(null, Typeface.BOLD_ITALIC);
			A.setTextColor(Color.parseColor("#ff21ae21"));
			break;
		case 2:
			B.setTypeface(null, Typeface.BOLD_ITALIC);
			B.setTextColor(Color.parseColor("#ff21ae21"));
			break;
		case 3:
			C.setTypeface(null, Typeface.BOLD_ITALIC);
			C.setTextColor(Color.parseColor("#ff21ae21"));
			break;
		case 4:
			D.setTypeface(null, Typeface.BOLD_ITALIC);
			D.setTextColor(Color.parseColor("#ff21ae21"));
			break;
		}

		return view;
	}
}
