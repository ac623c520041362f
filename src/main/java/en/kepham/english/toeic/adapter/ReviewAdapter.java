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
 * Result rows of part 7: the question with its four options, the correct one green and a wrong
 * answer red. The row click is the activity's: it shows the script of the question's letter.
 */
public class ReviewAdapter extends BaseAdapter {
	ArrayList<QuestionItem> questions;
	LayoutInflater inflater;
	Context context;
	Activity activity;

	public ReviewAdapter(ArrayList<QuestionItem> questions, Activity activity) {
		this.questions = questions;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		QuestionItem item = (QuestionItem) getItem(position);
		View view = inflater.inflate(R.layout.result_item_listview5, parent,
				false);
		TextView txtNumberQuestion = (TextView) view
				.findViewById(R.id.txtNumberQuestion);
		TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);
		TextView[] options = { (TextView) view.findViewById(R.id.A),
				(TextView) view.findViewById(R.id.B),
				(TextView) view.findViewById(R.id.C),
				(TextView) view.findViewById(R.id.D) };

		txtNumberQuestion.setText(context.getString(R.string.question) + " "
				+ (position + 1) + ". ");
		txtQuestion.setText(item.getQuestion());
		options[0].setText("A. " + item.getChoiceA());
		options[1].setText("B. " + item.getChoiceB());
		options[2].setText("C. " + item.getChoiceC());
		options[3].setText("D. " + item.getChoiceD());

		// Answers are coded 1 to 4 for A to D; no answer colours only the number.
		int answer = item.getSelectedAnswer();
		if (answer == item.getCorrectAnswer())
			txtNumberQuestion.setTextColor(Color.parseColor("#ff21ae21"));
		else {
			txtNumberQuestion.setTextColor(Color.parseColor("#ffff3612"));
			if (answer >= 1 && answer <= 4)
				options[answer - 1].setTextColor(Color.parseColor("#ffff3612"));
		}
		int correct = item.getCorrectAnswer();
		if (correct >= 1 && correct <= 4) {
			options[correct - 1].setTypeface(null, Typeface.BOLD_ITALIC);
			options[correct - 1].setTextColor(Color.parseColor("#ff21ae21"));
		}
		return view;
	}
}
