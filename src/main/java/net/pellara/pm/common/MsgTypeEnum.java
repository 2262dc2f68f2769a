/*
 * Enumerates message categories, each with a display label and an integer code from 1 to 6 in
 * declaration order; getValue returns the code and getName returns the label.
 */
package net.pellara.pm.common;

public enum MsgTypeEnum {
    INTERACTION_TYPE_1("互动版", 1),
    NOTE_TYPE_2("小纸条", 2),
    P2P_TYPE_3("我的单聊", 3),
    SYSTEM_TYPE_4("系统消息", 4),
    GROUP_MSG_TYPE_5("群组", 5),
    GROUP_NOTICE_TYPE_6("群通知", 6),;

    private String name;
    private int value;
    MsgTypeEnum(String name, int value) {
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
