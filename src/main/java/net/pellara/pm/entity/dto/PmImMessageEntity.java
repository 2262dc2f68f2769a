/*
 * Holds one conversation entry in the message list: type code, name, logo, unread count, display
 * flags, a sort key and its child items.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;
import java.util.List;

public class PmImMessageEntity implements Serializable  {

    public int type;
    public String name;
    public String logo;
    public int unreadNum;
    public boolean showFlag;
    public boolean msgTopFlag;
    public boolean noDisFlag;
    /**
     * A String, so any ordering by this key compares text, not numbers.
     */
    public String sortTime;
    public List<PmImMessageItemEntity> items;

    public PmImMessageEntity() {
    }

    /**
     * Stores the items list as given, so a null list stays null.
     */
    public PmImMessageEntity(int type, String name, String logo, int unreadNum, boolean showFlag, boolean msgTopFlag, boolean noDisFlag, String sortTime, List<PmImMessageItemEntity> items) {
        this.type = type;
        this.name = name;
        this.logo = logo;
        this.unreadNum = unreadNum;
        this.showFlag = showFlag;
        this.msgTopFlag = msgTopFlag;
        this.noDisFlag = noDisFlag;
        this.sortTime = sortTime;
        this.items = items;
    }
}
