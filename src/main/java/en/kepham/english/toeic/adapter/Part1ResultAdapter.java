/*
 * Shows the results for Part 1 photo questions: each row gets the photo, a "Question n" heading,
 * four options split from one string, and a play button that opens the detail screen through
 * Part1ClickListener. The heading turns green when the user's answer equals the correct one and
 * red otherwise, and then the chosen option turns red too. The correct option is bold italic and
 * green. Answers are numbered 1 to 4 for A to D.
 */
package en.kepham.english.toeic.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.imageloader.ImageLoader;
import en.kepham.english.toeic.models.Part1Question;

import java.util.ArrayList;

public class Part1ResultAdapter extends BaseAdapter {
	ArrayList<Part1Question> questions;
	LayoutInflater inflater;
	Context context;
	Activity activity;

	public Part1ResultAdapter(ArrayList<Part1Question> questions,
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
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Part1Question item = (Part1Question) getItem(position);
		// A new row is inflated on every call and convertView is not reused, so no colour or
		// typeface from an earlier question carries over.
		View view = inflater.inflate(R.layout.result_item_listview1, parent,
				false);
		final TextView txtNumberQuestion = (TextView) view
				.findViewById(R.id.txtNumberQuestion);
		final ImageView img = (ImageView) view.findViewById(R.id.imgPhoto);
		// Any exception while binding, such as an options string with fewer than four lines, is
		// printed and the partly bound row is still returned.
		try {

			TextView A = (TextView) view.findViewById(R.id.A);
			TextView B = (TextView) view.findViewById(R.id.B);
			TextView C = (TextView) view.findViewById(R.id.C);
			TextView D = (TextView) view.findViewById(R.id.D);

			Button playMedia = (Button) view.findViewById(R.id.btnPlayMedia);
			playMedia.setOnClickListener(new Part1ClickListener(this, item,
					position));

			// A new loader is built for each row, on the application context rather than the
			// adapter's context.
			ImageLoader imageLoader = new ImageLoader(
					HKApplication.getContext());
			imageLoader.display(item.getImagePath(), img);
			txtNumberQuestion.setText(HKApplication.getContext().getString(
					R.string.question)
					+ " " + (position + 1));
			bindOptions(item.getOptions(), A, B, C, D);

			boolean isRightAnswer = (item.getCorrectAnswer() == item
					.getUserAnswer());
			if (isRightAnswer)
				txtNumberQuestion.setTextColor(Color.parseColor("#ff21ae21"));
			else {
				txtNumberQuestion.setTextColor(Color.parseColor("#ffff3612"));
				// A user answer outside 1..4 turns the heading red but marks no option.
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
			// A correct answer outside 1..4 leaves all four options in their default style.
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
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return view;
	}

	// The options are stored one per line, sometimes separated by blank lines
	public void bindOptions(String content, TextView A, TextView B, TextView C,
			TextView D) {
		// Collapsing double newlines first keeps a blank separator line out of the array, so
		// "A\n\nB\nC\nD" gives four entries; lines past the fourth are ignored, and fewer than
		// four throws ArrayIndexOutOfBoundsException, which getView catches.
		String[] str = content.replace("\n\n", "\n").split("\n");
		A.setText(str[0]);
		B.setText(str[1]);
		C.setText(str[2]);
		D.setText(str[3]);
	}
}
