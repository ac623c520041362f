/*
 * Shows a dialog without a title that holds a grid of lessonCount numbered cells and an exit
 * button. The constructor reads the last chosen exam for the part given by groupIndex and builds
 * the list 0 to lessonCount-1. It hands both to LessonAdapter, which highlights that position.
 * LessonItemClickListener reports a tapped cell to the ExamListener, and the exit button only
 * closes the window. The dialog appears only when show() is called.
 */
package en.kepham.english.toeic.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.models.ExamListener;

import java.util.ArrayList;

public class LessonSelectDialog {
    Context context;
    AlertDialog.Builder builder;
    Dialog dialog;

    ArrayList<Integer> lessonNumbers;
    LessonAdapter adapter;
    int lessonCount;
    int selectedLesson;
    int groupIndex;

    GridView gridView;
    TextView exitButton;

    ExamListener callback;

    View.OnClickListener cancelListener = new CancelClickListener(this);
    AdapterView.OnItemClickListener itemListener = new LessonItemClickListener(this);

    // constructor
    public LessonSelectDialog(Context context, int lessonCount, ExamListener callback, int groupIndex) {
        this.context = context;
        this.lessonCount = lessonCount;
        this.groupIndex = groupIndex;

        // groupIndex picks one of seven lessonIndexKey preferences. Any other value leaves
        // selectedLesson at its default 0, so the first cell is highlighted.
        switch (groupIndex) {
            case 1:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey1);
                break;
            case 2:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey2);
                break;
            case 3:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey3);
                break;
            case 4:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey4);
                break;
            case 5:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey5);
                break;
            case 6:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey6);
                break;
            case 7:
                this.selectedLesson = AppUtils.getLessonIndex(AppConstants.lessonIndexKey7);
                break;
        }

        builder = new AlertDialog.Builder(context);
        lessonNumbers = new ArrayList<>();
        this.callback = callback;

        // add lesson numbers
        for(int i = 0; i < lessonCount; i++) {
            lessonNumbers.add(i);
        }
        // selectedLesson must be set before this line, because the adapter keeps its own int copy
        // and never reads the field again.
        adapter = new LessonAdapter(lessonNumbers, context, selectedLesson);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_dialog);

        // The views are looked up after setContentView, because the dialog has no layout before
        // it.
        gridView = (GridView) dialog.findViewById(R.id.grvLession);
        exitButton = (TextView) dialog.findViewById(R.id.btnExit);
        exitButton.setOnClickListener(cancelListener);

        // set adapter
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // on item listener
        gridView.setOnItemClickListener(itemListener);
    }

    public void show() {
        dialog.show();
    }
}
