package en.kepham.english.toeic.navigation;

/**
 * An int code and a title, both fixed at construction.
 */
public class MenuItem2 {
    private int iconResId;
    private String title;

    public MenuItem2(int iconResId, String title) {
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
