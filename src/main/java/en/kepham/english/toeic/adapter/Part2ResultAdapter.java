/*
 * Shows the results for Part 2 questions with three options, A to C. For each row, getView stores
 * the question in currentItem, and splitAnswers cuts its content into the question text and three
 * answers kept in fields, which getView then copies into the row. The play button opens the detail
 * screen through Part2ClickListener. The heading is green on a right answer; otherwise the heading
 * and the chosen option turn red. The correct option is bold italic and green.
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
import en.kepham.english.toeic.models.Part2Question;

import java.util.ArrayList;

public class Part2ResultAdapter extends BaseAdapter {
	ArrayList<Part2Question> questions;
	LayoutInflater inflater;
	Context context;
	Activity activity;
	/**
	 * Shared state: getView sets it to the row being bound, and Part2ClickListener overwrites it
	 * with the clicked question, so its value depends on which ran last.
	 */
	Part2Question currentItem;
	String answerA, answerB, answerC, questionText;

	public Part2ResultAdapter(ArrayList<Part2Question> questions,
			Context context, Activity activity) {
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
		currentItem = (Part2Question) getItem(position);
		View view = inflater.inflate(R.layout.result_item_listview2, parent,
				false);
		TextView txtNumberQuestion = (TextView) view
				.findViewById(R.id.txtNumberQuestion);
		TextView A = (TextView) view.findViewById(R.id.A);
		TextView B = (TextView) view.findViewById(R.id.B);
		TextView C = (TextView) view.findViewById(R.id.C);
		TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);

		// splitAnswers reads currentItem, so it must run after currentItem is set above, and the
		// fields it fills are read straight after.
		splitAnswers();
		txtQuestion.setText(questionText);
		A.setText(answerA);
		B.setText(answerB);
		C.setText(answerC);

		txtNumberQuestion.setText(HKApplication.getContext().getString(
				R.string.question)
				+ " " + (position + 1));

		Button playMedia = (Button) view.findViewById(R.id.btnPlayMedia);
		playMedia.setOnClickListener(new Part2ClickListener(this, position));

		boolean isRightAnswer = (currentItem.getCorrectAnswer() == currentItem
				.getUserAnswer());
		if (isRightAnswer)
			txtNumberQuestion.setTextColor(Color.parseColor("#ff21ae21"));
		else {
			txtNumberQuestion.setTextColor(Color.parseColor("#ffff3612"));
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
			}
		}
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
		}
		return view;
	}

	// The content holds the question and its three answers, one per line
	public void splitAnswers() {
		// Plain split keeps blank lines, so "Q\n\nA\nB\nC" gives answerA "", answerB "A" and
		// answerC "B". Content with fewer than four lines throws ArrayIndexOutOfBoundsException
		// out of getView.
		String[] s = currentItem.getContent().split("\n");
		questionText = s[0];
		answerA = s[1];
		answerB = s[2];
		answerC = s[3];
	}
}
