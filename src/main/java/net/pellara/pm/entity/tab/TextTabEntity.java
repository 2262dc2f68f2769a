/*
 * Immutable tab model for the tab layout library: a title and two icon resource ids. The static
 * factory makes title-only tabs with both icons set to 0, while MainTabEntity uses the constructor
 * to give real icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 标签页：标题，可带选中/未选中图标
 */
public class TextTabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TextTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * One tab per title in argument order; no arguments give an empty list, and a null title is
     * stored as is.
     */
    public static ArrayList<CustomTabEntity> buildTabEntity(String... titles) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new TextTabEntity(title, 0, 0));
        }
        return list;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
