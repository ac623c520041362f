package en.kepham.english.toeic.models;

/**
 * The script of one Part 4 talk, with its audio.
 */
public class ScriptItem extends LessonScript {

    public ScriptItem(int id, String script) {
        super(id, script);
    }
}
