/*
 * Event with result code 20006 carrying one text field; data stays null.
 */
package net.pellara.pm.event;

public class TextMessage extends Result {
    public String content;

    public TextMessage(String content) {
        super(20006);
        this.content = content;
    }
}
