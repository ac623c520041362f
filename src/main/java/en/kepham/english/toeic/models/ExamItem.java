/*
 * Keeps six fields and serves them to callers under many names. The id, name, score and icon each
 * have several getters that return the same field, and score has four setters that write that one
 * field, so a change made through any of them shows through all the others. The download state
 * stays 0 and unlocked stays false unless they are set.
 */
package en.kepham.english.toeic.models;

import java.io.Serializable;

/**
 * One category (exam) of a part, a row of a *_m table: its id, name, best score, download state,
 * icon and whether it is unlocked. The screens read the same fields under several names.
 */
public class ExamItem implements Serializable {

    private int id;
    private String name;
    private int score;
    /**
     * Set only by the four-argument constructor or setDownloadState; otherwise it stays 0.
     */
    private int downloadState;
    /**
     * Set only through setImageResource; getType returns this same value, so there is no separate
     * type code.
     */
    private int imageResource;
    private boolean unlocked;

    /**
     * Leaves every field at its default: id and score 0, name null, locked, no icon.
     */
    public ExamItem() {
    }

    /**
     * The download state stays 0, and the item starts locked with no icon.
     */
    public ExamItem(int id, String name, int score) {
        this.id = id;
        this.name = name;
        this.score = score;
    }

    public ExamItem(int id, String name, int score, int downloadState) {
        this(id, name, score);
        this.downloadState = downloadState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * getNumber, getCategoryId, getExamId, getExamNumber and getTestId all return id; there is no
     * separate number.
     */
    public int getNumber() {
        return id;
    }

    public int getCategoryId() {
        return id;
    }

    public int getExamId() {
        return id;
    }

    public int getExamNumber() {
        return id;
    }

    public int getTestId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getShareText() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHighScore() {
        return score;
    }

    public void setHighScore(int score) {
        this.score = score;
    }

    public int getBestScore() {
        return score;
    }

    public void setBestScore(int score) {
        this.score = score;
    }

    /**
     * setProgress writes score too, so progress and best score are one value: setProgress(40)
     * followed by getHighScore() gives 40.
     */
    public void setProgress(int score) {
        this.score = score;
    }

    /**
     * The answered and completed counts are the score as well.
     */
    public int getAnsweredCount() {
        return score;
    }

    public int getCompletedCount() {
        return score;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getIconRes() {
        return imageResource;
    }

    public int getIconResId() {
        return imageResource;
    }

    public int getImageRes() {
        return imageResource;
    }

    public int getImageResId() {
        return imageResource;
    }

    public int getType() {
        return imageResource;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    /**
     * Enabled means unlocked; there is no separate flag.
     */
    public boolean isEnabled() {
        return unlocked;
    }

    public int getDownloadStatus() {
        return downloadState;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}
