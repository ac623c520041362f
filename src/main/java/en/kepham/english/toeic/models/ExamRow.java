/*
 * Wraps a single list of exams. The three add methods all append to it, and the three getters hand
 * back that same list rather than a copy, so a change made through a returned list shows in the
 * row.
 */
package en.kepham.english.toeic.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an exam menu: the one or two exams it shows.
 */
public class ExamRow implements Serializable {

    private final ArrayList<ExamItem> items = new ArrayList<ExamItem>();

    public void addItem(ExamItem item) {
        items.add(item);
    }

    public void addExam(ExamItem item) {
        items.add(item);
    }

    public void addLesson(ExamItem item) {
        items.add(item);
    }

    public ArrayList<ExamItem> getItems() {
        return items;
    }

    public ArrayList<ExamItem> getExams() {
        return items;
    }

    public ArrayList<ExamItem> getLessons() {
        return items;
    }
}
