/*
 * Plain group record with only public fields and the implicit no-arg constructor. Unlike
 * PmGroupDetailEntity, publicFlag here is an int.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmGroupInfoEntity implements Serializable  {
    public String group_id;
    public String tid;
    public String tname;
    public String name;
    public String icon;
    public String intro;
    public int publicFlag;
    public String university_id;
    public String university_name;
}
