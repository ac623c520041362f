package en.kepham.english.toeic.models;

public interface LessonSelectListener {
    void setAdVisible(boolean visible);
}
