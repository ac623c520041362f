/*
 * Holds one list row's int and title, set once in the constructor with no setters.
 * NavigationDrawerFragment fills the int with drawable ids, while PartListAdapter reads it as a
 * row code.
 */
package en.kepham.english.toeic.navigation;

public class MenuEntry {
    private int iconResId;
    private String title;

    public MenuEntry(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
