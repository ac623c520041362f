/*
 * A single callback that reports the index of the chosen exam.
 */
package en.kepham.english.toeic.models;

public interface ExamListener {
    void onExamSelected(int index);
}
