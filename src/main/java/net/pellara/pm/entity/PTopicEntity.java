/*
 * Serializable topic response; numeric-looking values such as weight and active_number are kept as
 * strings, and university nests a full PSchoolDetail.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PTopicEntity extends BaseEntity implements Serializable {

    public String name;
    public String content;
    public String id;
    public String schoolId;
    public String schoolName;
    public String weight;
    public String is_full;
    public String pic_url;
    public String active_number;
    public String university_id;
    public PSchoolDetail university; //学校信息
    public boolean isAdd;

}
