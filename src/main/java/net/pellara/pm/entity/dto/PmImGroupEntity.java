/*
 * Short group record as used in messaging: ids, display name, icon, member count and university
 * name.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmImGroupEntity implements Serializable  {
    public String groupId;
    public String tid;
    public String tname;
    public String icon;
    public int memberCount;
    public String universityName;

    public PmImGroupEntity() {
    }

    /**
     * Copies every field. With the no-arg constructor, memberCount is 0 and the strings are null.
     */
    public PmImGroupEntity(String groupId, String tid, String tname, String icon, int memberCount, String universityName) {
        this.groupId = groupId;
        this.tid = tid;
        this.tname = tname;
        this.icon = icon;
        this.memberCount = memberCount;
        this.universityName = universityName;
    }
}
