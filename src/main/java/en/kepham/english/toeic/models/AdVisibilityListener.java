/*
 * A single callback that passes a visible flag for an ad.
 */
package en.kepham.english.toeic.models;

public interface AdVisibilityListener {
    void setAdVisible(boolean visible);
}
