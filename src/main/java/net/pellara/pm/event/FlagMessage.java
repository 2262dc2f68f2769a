/*
 * Event carrying a text and a boolean flag under the fixed result code 10013; its data payload
 * stays null.
 */
package net.pellara.pm.event;

public class FlagMessage extends Result {
    public String content;
    public boolean flagged;

    public FlagMessage(String content, boolean flagged) {
        super(10013);
        this.content = content;
        this.flagged = flagged;
    }
}
