/*
 * Holds one message inside a conversation entry, with display text, read state and an optional
 * user record or group record.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmImMessageItemEntity implements Serializable  {

    public String id;
    public String remark;
    public String showText;
    public String showTime;
    public String title;
    public String content;
    public boolean hasRead;
    public PmImUserInfoEntity userInfo;
    public PmImGroupEntity groupInfo;

    public PmImMessageItemEntity() {
    }

    /**
     * The parameters are not in field order: title, content, hasRead and userInfo come before id.
     * Callers must match this order.
     */
    public PmImMessageItemEntity(String title, String content, boolean hasRead,
                                 PmImUserInfoEntity userInfo, String id, String remark, String showText, String showTime, PmImGroupEntity groupInfo) {
        this.title = title;
        this.content = content;
        this.hasRead = hasRead;
        this.userInfo = userInfo;
        this.id = id;
        this.remark = remark;
        this.showText = showText;
        this.showTime = showTime;
        this.groupInfo = groupInfo;
    }
}
