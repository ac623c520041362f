/*
 * Holds one answered question as three values fixed by the constructor and only read afterwards;
 * the class has no setters.
 */
package en.kepham.english.toeic.models;

/**
 * One cell of the real test's result grid.
 */
public class ResultItem {

    private int number;
    private boolean correct;
    /**
     * Stored as given, and nothing here checks its range or ties it to the correct flag.
     */
    private int answer;

    public ResultItem(int number, boolean correct, int answer) {
        this.number = number;
        this.correct = correct;
        this.answer = answer;
    }

    public int getNumber() {
        return number;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getAnswer() {
        return answer;
    }
}
