/*
 * Same shape as FlagMessage but under result code 10012; the text and flag are public fields and
 * data stays null.
 */
package net.pellara.pm.event;

public class NoticeFlagMessage extends Result {
    public String content;
    public boolean flagged;

    public NoticeFlagMessage(String content, boolean flagged) {
        super(10012);
        this.content = content;
        this.flagged = flagged;
    }
}
