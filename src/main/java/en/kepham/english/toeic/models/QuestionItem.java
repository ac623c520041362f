/*
 * Holds a question's data behind many alias accessors. Each option has three getters (option,
 * answer, choice), and the correct answer has two. The user's answer has two setters and three
 * getters, all on one field. The three constructors chain, each one adding the script and then the
 * letter id; the script group, the audio and the test position are set afterwards through setters.
 */
package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * A question with four options (parts 3 to 7 and the real test): the text, options A to D, the
 * correct answer and the user's answer (1 to 4, -1 for none), the explanation or script, the
 * letter it belongs to (part 7), its number in a test, the script group and the audio.
 */
public class QuestionItem implements Serializable {

    private int id;
    /**
     * Zero unless the ten-argument constructor is used; getLectureId and getLetterId both read it.
     */
    private int lectureId;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private int correctAnswer;
    private String script;
    /**
     * Starts at -1 for no answer; setSelectedAnswer and selectAnswer both overwrite it.
     */
    private int selectedAnswer = -1;
    /**
     * Zero means unnumbered; only a positive value replaces the id in getNumber.
     */
    private int position;
    /**
     * Written only by setScriptCategory and read back by getScriptId.
     */
    private int scriptCategory;
    private String audioPath;

    /**
     * Leaves the script null, and the letter id and script group at 0.
     */
    public QuestionItem(int id, String question, String optionA, String optionB, String optionC,
                        String optionD, int correctAnswer) {
        this.id = id;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
    }

    public QuestionItem(int id, String question, String optionA, String optionB, String optionC,
                        String optionD, int correctAnswer, String script) {
        this(id, question, optionA, optionB, optionC, optionD, correctAnswer);
        this.script = script;
    }

    /**
     * Chains through the eight-argument constructor, then stores the letter id.
     */
    public QuestionItem(int id, int categoryId, int lectureId, String question, String optionA,
                        String optionB, String optionC, String optionD, int correctAnswer,
                        String script) {
        this(id, question, optionA, optionB, optionC, optionD, correctAnswer, script);
        this.lectureId = lectureId;
    }

    public int getId() {
        return id;
    }

    /**
     * The number in a test when one was set, else the id (practice rows are numbered by id).
     */
    public int getNumber() {
        // With position 0, a question with id 57 reads as 57; after setPosition(3) it reads as 3.
        return position > 0 ? position : id;
    }

    /**
     * Same as getNumber, so it also follows the position.
     */
    public int getGlobalNumber() {
        return getNumber();
    }

    /**
     * Negative values act like 0 and leave the id in use.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionText() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    /**
     * The answer and choice getters below return the same four option strings as the option
     * getters.
     */
    public String getAnswerA() {
        return optionA;
    }

    public String getAnswerB() {
        return optionB;
    }

    public String getAnswerC() {
        return optionC;
    }

    public String getAnswerD() {
        return optionD;
    }

    public String getChoiceA() {
        return optionA;
    }

    public String getChoiceB() {
        return optionB;
    }

    public String getChoiceC() {
        return optionC;
    }

    public String getChoiceD() {
        return optionD;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * An alias of getCorrectAnswer over the same field.
     */
    public int getCorrectIndex() {
        return correctAnswer;
    }

    public void setSelectedAnswer(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    /**
     * Same as setSelectedAnswer; passing -1 puts the question back to unanswered.
     */
    public void selectAnswer(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public int getSelectedAnswer() {
        return selectedAnswer;
    }

    /**
     * getSelectedIndex and getUserAnswer read the same field as getSelectedAnswer.
     */
    public int getSelectedIndex() {
        return selectedAnswer;
    }

    public int getUserAnswer() {
        return selectedAnswer;
    }

    /**
     * Null when the seven-argument constructor built the item.
     */
    public String getScript() {
        return script;
    }

    public void setScriptCategory(int scriptCategory) {
        this.scriptCategory = scriptCategory;
    }

    public int getScriptId() {
        return scriptCategory;
    }

    public int getLectureId() {
        return lectureId;
    }

    public int getLetterId() {
        return lectureId;
    }

    /**
     * The audio path is set only here and is null until then.
     */
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
