/*
 * Event with result code 10001 carrying a text and two booleans, flagged and enabled, which the
 * constructor sets in that order.
 */
package net.pellara.pm.event;

public class SessionMessage extends Result {
    public String content;
    public boolean flagged;
    public boolean enabled;

    public SessionMessage(String content, boolean flagged, boolean enabled) {
        super(10001);
        this.content = content;
        this.flagged = flagged;
        this.enabled = enabled;
    }
}
