package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * The script of one conversation or talk, with its audio.
 */
public class LessonScript implements Serializable {

    private int id;
    private String script;
    private int scriptCategory;
    private String audioPath;

    public LessonScript(int id, String script) {
        this.id = id;
        this.script = script;
    }

    public int getId() {
        return id;
    }

    public String getScript() {
        return script;
    }

    public void setScriptCategory(int scriptCategory) {
        this.scriptCategory = scriptCategory;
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
     * The clip's base name (the last part of its URL without the extension), under which a
     * download is saved.
     */
    public String getFileName() {
        String name = audioPath.substring(audioPath.lastIndexOf('/') + 1);
        return name.substring(0, name.lastIndexOf('.'));
    }
}
