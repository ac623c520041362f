/*
 * Opens the detail screen for a tapped result cell. The grid position picks the part by fixed
 * ranges of a 200-question test. The question is then found in the activity's lists by number
 * position+1, except in part 1, which is read by list index. Parts 3 and 4 also look up their
 * script, and part 7 its letter, by id. Each branch starts the target screen with the same enter
 * and exit animations. A position of 200 or more matches no branch, and nothing happens.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.part1.DeltailQuestion;
import en.kepham.english.toeic.part2.DetailQuestionP2;
import en.kepham.english.toeic.part3.DetailQuestionP3;
import en.kepham.english.toeic.part5.DetailQuestionP5Activity;
import en.kepham.english.toeic.part7.DetailQuesionP7Activity;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final RealTestResultActivity activity;

	ResultItemClickListener(RealTestResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Part 1 takes position as a direct list index, so part1Questions must hold questions 1 to
		// 10 in order.
		if (position >= 0 && position < 10) {
			Intent intent = new Intent(activity, DeltailQuestion.class);
			intent.putExtra("isRealTest", 1);// test thi
			intent.putExtra("questionP1", activity.part1Questions.get(position));
			intent.putExtra("position", activity.part1Questions.get(position)
					.getNumber());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		// Positions 10 to 39 are questions 11 to 40. For example, position 15 looks for number 16.
		// Every such number must be present in part2Questions, because the found question is used
		// without a check.
		if (position >= 10 && position < 40) {
			Intent intent = new Intent(activity, DetailQuestionP2.class);

			Part2Question part2Question = null;

			for (int i = 0; i < activity.part2Questions.size(); i++) {
				if (activity.part2Questions.get(i).getNumber() == position + 1) {
					part2Question = activity.part2Questions.get(i);
					break;
				}
			}
			intent.putExtra("isRealTest", 1);// test thi
			intent.putExtra("questionP2", part2Question);
			intent.putExtra("position", part2Question.getNumber());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		if (position >= 40 && position < 70) {
			QuestionItem questionP3 = null;
			for (int i = 0; i < activity.part3Questions.size(); i++) {
				if (activity.part3Questions.get(i).getNumber() == position + 1) {
					questionP3 = activity.part3Questions.get(i);
					break;
				}
			}
			LessonScript script3 = null;
			// The script is matched by the question's script id, so a matching question number
			// must exist first.
			for (int i = 0; i < activity.part3Scripts.size(); i++) {
				if (activity.part3Scripts.get(i).getId() == questionP3
						.getScriptId()) {
					script3 = activity.part3Scripts.get(i);
					break;
				}
			}
			Intent intent = new Intent(activity, DetailQuestionP3.class);
			intent.putExtra("isRealTest", 1);// test thi
			intent.putExtra("questionP3", questionP3);
			intent.putExtra("script", script3);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		if (position >= 70 && position < 100) {
			QuestionItem questionP4 = null;
			for (int i = 0; i < activity.part4Questions.size(); i++) {
				if (activity.part4Questions.get(i).getNumber() == position + 1) {
					questionP4 = activity.part4Questions.get(i);
					break;
				}
			}
			LessonScript script4 = null;
			for (int i = 0; i < activity.part4Scripts.size(); i++) {
				if (activity.part4Scripts.get(i).getId() == questionP4
						.getScriptId()) {
					script4 = activity.part4Scripts.get(i);
					break;
				}
			}
			// Part 4 reuses the part 3 detail screen and its extra keys, which is why the
			// questionP3 key is used here.
			Intent intent = new Intent(activity, DetailQuestionP3.class);
			intent.putExtra("isRealTest", 1);// test thi
			intent.putExtra("questionP3", questionP4);
			intent.putExtra("script", script4);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		// Parts 5 and 6 open the same detail screen with only the question extra, without the
		// isRealTest flag the listening parts send.
		if (position >= 100 && position < 140) {
			QuestionItem question = null;
			for (int i = 0; i < activity.part5Questions.size(); i++) {
				if (activity.part5Questions.get(i).getNumber() == position + 1) {
					question = activity.part5Questions.get(i);
					break;
				}
			}
			Intent intent = new Intent(activity, DetailQuestionP5Activity.class);
			intent.putExtra("question", question);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		// Positions 140 to 151 are questions 141 to 152.
		if (position >= 140 && position < 152) {
			QuestionItem question = null;
			for (int i = 0; i < activity.part6Questions.size(); i++) {
				if (activity.part6Questions.get(i).getNumber() == position + 1) {
					question = activity.part6Questions.get(i);
					break;
				}
			}
			Intent intent = new Intent(activity, DetailQuestionP5Activity.class);
			intent.putExtra("question", question);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		// Positions 152 to 199 are questions 153 to 200. Each question's letter is found by letter
		// id, so the question must be found first.
		if (position >= 152 && position < 200) {
			QuestionItem question = null;
			for (int i = 0; i < activity.part7Questions.size(); i++) {
				if (activity.part7Questions.get(i).getNumber() == position + 1) {
					question = activity.part7Questions.get(i);
					break;
				}
			}
			LectureItem letter = null;
			for (int i = 0; i < activity.part7Letters.size(); i++) {
				if (activity.part7Letters.get(i).getId() == question
						.getLetterId()) {
					letter = activity.part7Letters.get(i);
					break;
				}
			}
			Intent intent = new Intent(activity, DetailQuesionP7Activity.class);
			intent.putExtra("question", question);
			intent.putExtra("letter", letter);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
	}
}
