/*
 * Same three-string shape as TripleTextMessage but under result code 10015, so getCode tells the
 * two apart.
 */
package net.pellara.pm.event;

public class TripleValueMessage extends Result {
    public String primary;
    public String secondary;
    public String tertiary;
    public TripleValueMessage(String primary, String secondary, String tertiary) {
        super(10015);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
