/*
 * Holds one system notice: title, content, read flag and display time.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmSystemMsgEntity implements Serializable  {

    public String title;
    public String content;
    public boolean readFlag;
    public String showTime;

    /**
     * The only constructor, so all four fields are supplied at once.
     */
    public PmSystemMsgEntity(String title, String content, boolean readFlag, String showTime) {
        this.title = title;
        this.content = content;
        this.readFlag = readFlag;
        this.showTime = showTime;
    }
}
