/*
 * Event under result code 20004 carrying a text and a flag, with a null data payload.
 */
package net.pellara.pm.event;

/**
 * 携带文本与开关标志的消息，整数标志为 1 时视为开启。
 * */
public class ToggleMessage extends Result {
    public String content;
    public boolean flagged;

    /**
     * Only exactly 1 maps to true; 0, 2 and -1 all give false.
     */
    public ToggleMessage(String content, int flag) {
        this(content, flag == 1);
    }

    public ToggleMessage(String content, boolean flagged) {
        super(20004);
        this.content = content;
        this.flagged = flagged;
    }
}
