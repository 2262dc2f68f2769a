/*
 * Immutable holder for one share menu entry: an id, a title and an icon resource, set once in the
 * constructor and read through getters.
 */
package net.pellara.pm.entity;

/**
 * 分享菜单项: 菜单资源中一个 item 的 id、标题和图标
 */
public class ShareItemEntity {
    private final int id;
    private final String title;
    private final int icon;

    public ShareItemEntity(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
