/*
 * Holds one private-chat entry: chat id, read flag, display time and text, and the other user.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmMessageEntity implements Serializable  {

    public String id;//私聊id
    public boolean readFlag;
    public String showTime;
    public String showText;
    public int unReadCount;
    public PmImUserInfoEntity userInfo;



    /**
     * unReadCount is not a parameter, so it stays 0 until it is assigned.
     */
    public PmMessageEntity(String id, boolean readFlag, String showTime, String showText, PmImUserInfoEntity userInfo) {
        this.id = id;
        this.readFlag = readFlag;
        this.showTime = showTime;
        this.showText = showText;
        this.userInfo = userInfo;

    }
}
