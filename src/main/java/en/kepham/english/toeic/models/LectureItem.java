package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * A reading passage (letter) of part 7; its questions name it by id.
 */
public class LectureItem implements Serializable {

    private int id;
    private String script;

    public LectureItem(int id, int categoryId, int questionId, String script) {
        this.id = id;
        this.script = script;
    }

    public int getId() {
        return id;
    }

    public String getScript() {
        return script;
    }
}
