/*
 * Turns the caller's titles into title-only tabs, in the given order, with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 圈子页的标签（全国、本校）
 */
public class FindFriendsTabEntity {

    public static ArrayList<CustomTabEntity> buildList(String[] titles) {
        return TextTabEntity.buildTabEntity(titles);
    }
}
