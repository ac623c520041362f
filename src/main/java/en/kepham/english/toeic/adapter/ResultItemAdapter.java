/*
 * Binds each result row to the QuestionItem at its position, numbers it from 1, and colours the
 * number and options by comparing getUserAnswer with getCorrectAnswer, where 1 to 4 stand for A to
 * D.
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
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

/**
 * Result rows of parts 5 and 6: the question with its four options, the correct one green and a
 * wrong answer red. Tapping a row opens the question in DetailQuestionP5Activity.
 */
public class ResultItemAdapter extends BaseAdapter {
	ArrayList<QuestionItem> questions;
	LayoutInflater inflater;
	Context context;
	Activity activity;

	public ResultItemAdapter(ArrayList<QuestionItem> questions, Activity activity) {
		this.questions = questions;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// context and activity hold the same object: context serves strings and the Intent,
		// activity the transition.
		this.context = activity;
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
		// Every row has id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		QuestionItem item = (QuestionItem) getItem(position);
		// A new row is inflated on each call and convertView is unused, so colours and typefaces
		// from an earlier item never carry over.
		View view = inflater.inflate(R.layout.result_item_listview5, parent,
				false);
		TextView txtNumberQuestion = (TextView) view
				.findViewById(R.id.txtNumberQuestion);
		TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);
		TextView A = (TextView) view.findViewById(R.id.A);
		TextView B = (TextView) view.findViewById(R.id.B);
		TextView C = (TextView) view.findViewById(R.id.C);
		TextView D = (TextView) view.findViewById(R.id.D);

		txtNumberQuestion.setText(context.getString(R.string.question) + " "
				+ (position + 1) + ". ");
		// The review screen numbers the question by getNumber(): the number it had in this exam.
		item.setPosition(position + 1);
		txtQuestion.setText(item.getQuestionText());
		A.setText("A. " + item.getOptionA());
		B.setText("B. " + item.getOptionB());
		C.setText("C. " + item.getOptionC());
		D.setText("D. " + item.getOptionD());
		// The listener keeps this very item, with the position just set.
		view.setOnClickListener(new OpenDetailP5Listener(this, item));

		// A right answer greens only the number; its option is greened by the switch below.
		if (item.getUserAnswer() == item.getCorrectAnswer())
			txtNumberQuestion.setTextColor(Color.parseColor("#ff21ae21"));
		else {
			txtNumberQuestion.setTextColor(Color.parseColor("#ffff3612"));
			// A wrong choice turns its option red; any value outside 1 to 4 matches no case and
			// leaves all four options uncoloured.
			switch (item.getUserAnswer()) {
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
		// Runs after the red step, so the correct option always ends green and bold italic: user 2
		// with correct 3 gives B red and C green.
		switch (item.getCorrectAnswer()) {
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
