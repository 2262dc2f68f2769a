/*
 * Group response record with two ids, owner fields, counts, type, intro, icon and school fields.
 */
package net.pellara.pm.entity;

public class PGroupEntity extends BaseEntity{
    public boolean isMyGroup;
    public String id; //群元id
    public String tid; //网易云群id
    public Object created_at;
    public Object updated_at;
    public Object deleted_at;
    public String university_id;
    public String tname;
    public String owner_id;
    public String is_owner;
    /**
     * Boxed Integer, so it can be null, unlike the int counts beside it.
     */
    public Integer memberCount;
    public String initials;
    public int ownerFlag; //群主
    public int total;
    public int type;
    public String intro;
    public String icon;

    public String university_name;
    public String old_owner_id;
}
