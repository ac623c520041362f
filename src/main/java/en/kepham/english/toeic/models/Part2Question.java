package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * A Part 2 question: the question and three responses (one per line), the correct one and the
 * user's answer (1 to 3, -1 for none), its number in a test and its audio.
 */
public class Part2Question implements Serializable {

    private int id;
    private String script;
    private int correctAnswer;
    private int answer = -1;
    private int position;
    private String audioPath;

    public Part2Question(int id, String script, int correctAnswer) {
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

    public String getContent() {
        return script;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getAnswer() {
        return answer;
    }

    public int getSelectedAnswer() {
        return answer;
    }

    public int getUserAnswer() {
        return answer;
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
    public String getFileName() {
        return "p2" + id;
    }

    public String getAudioFileName() {
        return "p2" + id;
    }
}
