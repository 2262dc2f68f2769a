/*
 * Checks the tab entity lists the app builds for its tab bars. The five main tabs have titles in
 * page order, with an empty title for the middle record tab, and each has a selected icon that is
 * set and differs from its unselected one. Text-only tabs carry no icon.
 */
package net.pellara.pm.entity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import net.pellara.pm.R;

import org.junit.Test;

/**
 * The main screen's tabs: circles, feed, record (the middle one), messages, me, each with its two icons.
 */
public class MainTabEntityTest {

    @Test
    public void mainTabsInTheOrderOfTheMainPages() {
        ArrayList<CustomTabEntity> tabs = MainTabEntity.buildList();
        assertEquals(5, tabs.size());
        String[] titles = {"圈子", "动态", "", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.get(i).getTabTitle());
            assertNotEquals(0, tabs.get(i).getTabSelectedIcon());
            assertNotEquals(tabs.get(i).getTabSelectedIcon(), tabs.get(i).getTabUnselectedIcon());
        }
        // The record tab is told apart by its unselected icon, since its title is empty.
        assertEquals(R.drawable.icon_tab_record_normal, tabs.get(2).getTabUnselectedIcon());

        ArrayList<CustomTabEntity> text = TextTabEntity.buildTabEntity("推荐", "收藏", "本地");
        assertEquals(3, text.size());
        assertEquals("收藏", text.get(1).getTabTitle());
        assertEquals(0, text.get(1).getTabSelectedIcon());
        assertEquals("本校", FindFriendsTabEntity.buildList(new String[]{"全国", "本校"}).get(1).getTabTitle());
    }
}
