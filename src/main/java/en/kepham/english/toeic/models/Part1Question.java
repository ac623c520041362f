package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * A Part 1 question: a photo, four statements (one per line), the correct one and the user's
 * choice (1 to 4, -1 for none), its number in a test and its audio.
 */
public class Part1Question implements Serializable {

    private int id;
    private String script;
    private int correctAnswer;
    private int choice = -1;
    private int position;
    private String imagePath;
    private String audioPath;

    public Part1Question(int id, String script, int correctAnswer) {
        this.id = id;
        this.script = script;
        this.correctAnswer = correctAnswer;
    }

    public int getNumber() {
        return position > 0 ? position : id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getScript() {
        return script;
    }

    public String getOptions() {
        return script;
    }

    public String getAnswers() {
        return script;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public int getChoice() {
        return choice;
    }

    public int getSelectedAnswer() {
        return choice;
    }

    public int getUserAnswer() {
        return choice;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imagePath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioUrl() {
        return audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    /**
     * The base name of the practice clip, under which its download is saved.
     */
    public String getAudioName() {
        return "p1" + id;
    }
}
