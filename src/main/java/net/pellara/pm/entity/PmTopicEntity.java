/*
 * Topic data paired with a school: the topic's name, image and id, plus the school's id and name.
 */
package net.pellara.pm.entity;

/**
 * @descrip：话题及学校信息
 */

public class PmTopicEntity extends BaseEntity {
    public String topIcName;
    public String topIcImageUrl;
    public String topIcId;
    public String schoolId;
    public String schoolName;
}
