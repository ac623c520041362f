/*
 * Shows one group of Part 3 questions in a list through QuestionP3Adapter. The caller sets
 * questions, mode, lock and answer-shown state before the view is created. onCreateView reads them
 * to choose numbering and, for unlocked mode-1 groups, to add a footer with a show-answer button
 * and possibly a submit button. The answer-shown flag is pushed into the adapter again on every
 * resume.
 */
package en.kepham.english.toeic.part3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;

import java.util.ArrayList;

public class QuestionFragment extends Fragment {

	ArrayList<QuestionItem> questions;
	ListView listView;
	QuestionP3Adapter adapter;
	ExamListener listener;

	int mode;
	boolean answerShown = false;
	boolean locked = false;

	TextView btnSubmit;
	TextView showAnswerButton;

	public void setListener(ExamListener listener) {
		this.listener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setAnswerShown(boolean answerShown) {
		this.answerShown = answerShown;

	}

	public ArrayList<QuestionItem> getQuestions() {
		return questions;
	}

	public void setQuestions(ArrayList<QuestionItem> questions) {
		this.questions = questions;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_question_fragment_p3, container, false);
		listView = (ListView) view.findViewById(R.id.lvQuestion);
		adapter = new QuestionP3Adapter(questions, getActivity());
		adapter.setGlobalNumbering(locked);
		// The footer is added before setAdapter, which older ListView versions require for footer
		// views.
		if (!locked && mode == 1) {
			View footer = inflater.inflate(R.layout.footer_question_fragmentp3_layout, listView, false);
			listView.addFooterView(footer, null, false);
			// The question list must be non-empty here; its first number decides whether Submit
			// appears.
			int from = questions.get(0).getNumber();
			// Only a group whose first number leaves remainder 13 when divided by 15 gets Submit,
			// for example 13, 28 or 43.
			if (from % 15 == 13) { // this is only for submit button
				btnSubmit = (TextView) listView.findViewById(R.id.btnSubmit);
				btnSubmit.setVisibility(View.VISIBLE);
				btnSubmit.setOnClickListener(new SubmitClickListener(this));

			}

			showAnswerButton = (TextView) listView.findViewById(R.id.btnShowAnswer);

			// Once answers are shown the button stops taking clicks; ShowAnswerClickListener also
			// disables it after its first use.
			if (answerShown) {
				showAnswerButton.setClickable(false);
			} else {
				showAnswerButton.setClickable(true);
			}

			showAnswerButton.setOnClickListener(new ShowAnswerClickListener(this));
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Pushes answerShown into the adapter each time the fragment resumes, after onCreateView
		// has created the adapter.
		adapter.setShowResult(answerShown);
		adapter.notifyDataSetChanged();
	}

}
