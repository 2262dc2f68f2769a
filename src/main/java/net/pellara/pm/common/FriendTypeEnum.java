/*
 * Enumerates contact-list and contact-search modes, and pairs each one with a display label and an
 * integer code.
 */
package net.pellara.pm.common;

public enum FriendTypeEnum {
    FRIEND_LIST("联系人好友列表", 1),
    FOCUS_LIST("联系人关注列表", 2),
    FANS_LIST("联系人粉丝列表", 3),
    FRIEND_AND_FOCUS_LIST("好友 + 关注列表", 4),
    FRIEND_ADN_FANS_LIST("好友 + 粉丝列表", 5),
    FRIEND_SEARCH("联系人好友搜索", 6),
    FOCUS_SEARCH("联系人关注搜索", 7),
    FANS_SEARCH("联系人粉丝搜索", 8),
    FRIEND_AND_FOCUS_SEARCH("好友 + 关注 搜索", 9),
    FRIEND_ADN_FANS_SEARCH("好友 + 粉丝 搜索", 10),
    ;

    private String name;
    private int value;
    /**
     * Codes run from 1 to 10. Codes 1 to 5 are the list modes and 6 to 10 are the search modes in
     * the same order, so a search code is its list code plus 5: FOCUS_LIST is 2 and FOCUS_SEARCH
     * is 7.
     */
    FriendTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
