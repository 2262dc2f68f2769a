/*
 * Menu entry holding an id to tell the choice apart and a title that toString returns, which is
 * the text the list rows show.
 */
package net.pellara.pm.widget.popmenu;

/**
 * 弹出菜单的一项
 */
public class PopMenuItem {
    private final int id;
    private final String title;

    public PopMenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
