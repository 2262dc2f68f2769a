/*
 * Event under result code 20005 that stores its three strings as public fields in the order given;
 * getData returns null.
 */
package net.pellara.pm.event;

/**
 * 携带三段文本的消息。
 * */
public class TripleTextMessage extends Result {
    public String primary;
    public String secondary;
    public String tertiary;

    public TripleTextMessage(String primary, String secondary, String tertiary) {
        super(20005);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
