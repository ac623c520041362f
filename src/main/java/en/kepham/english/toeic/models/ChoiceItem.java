package en.kepham.english.toeic.models;

/**
 * One answer chip (A to D). State -1 is untouched, 1 chosen, any other value shown plain.
 */
public class ChoiceItem {

    private String text;
    private int state = -1;

    public ChoiceItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSelected(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
