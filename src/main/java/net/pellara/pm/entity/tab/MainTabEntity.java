/*
 * Builds the five bottom tabs of the home screen, each with a selected and an unselected icon
 * resource.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import net.pellara.pm.R;

/**
 * 首页底部标签：圈子、动态、拍摄、消息、我的
 */
public class MainTabEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TextTabEntity("圈子", R.drawable.icon_tab_circle_selected, R.drawable.icon_tab_circle_normal));
        list.add(new TextTabEntity("动态", R.drawable.icon_tab_feed_selected, R.drawable.icon_tab_feed_normal));
        // List order is display order; the record tab sits at index 2 with an empty title, so only
        // its icons show.
        list.add(new TextTabEntity("", R.drawable.icon_tab_record_selected, R.drawable.icon_tab_record_normal));
        list.add(new TextTabEntity("消息", R.drawable.icon_tab_message_selected, R.drawable.icon_tab_message_normal));
        list.add(new TextTabEntity("我的", R.drawable.icon_tab_mine_selected, R.drawable.icon_tab_mine_normal));
        return list;
    }
}
