/*
 * Supplies the two title-only tabs for inviting members, made by TextTabEntity with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 邀请成员的标签：好友、粉丝
 */
public class GroupAddFriendsEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        return TextTabEntity.buildTabEntity("好友", "粉丝");
    }
}
