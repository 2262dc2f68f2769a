/*
 * Recommended-group item with membership, counts, school, and an optional sample post in
 * pmPostListEntity. Each of the two constructors fills a different subset of fields.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PmGroupRecommendsEntity implements Serializable {
    public String id;
    public String tid;
    public String tname;
    public int memberCount;
    public String icon;
    public boolean belongFlag;
    /**
     * Starts false, and only the second constructor sets it.
     */
    public boolean isShow = false;
    public int ownerType;
    public int total;
    public String intro;

    public String universityId;
    public String universityName;
    public int postCount;
    public String isCreateTopicType;//话题类型   0：大学，1：日记，2：闲聊 ，3：普通话题
    /**
     * A boxed value that can hold null, so it must be checked before unboxing.
     */
    public Integer joinMode;//加群模式：0允许任何人加群；1需要同意；2禁止加群；3不推荐
    public PmPostListEntity pmPostListEntity;

    public PmGroupRecommendsEntity() {
    }

    /**
     * Sets only id, tid, tname, memberCount, icon and belongFlag. ownerType, total, intro and the
     * school, post and joinMode fields keep their defaults.
     */
    public PmGroupRecommendsEntity(String id, String tid, String tname, int memberCount, String icon, boolean belongFlag) {
        this.id = id;
        this.tname = tname;
        this.memberCount = memberCount;
        this.icon = icon;
        this.belongFlag = belongFlag;
        this.tid = tid;
    }

    /**
     * Does not set belongFlag, ownerType, total, intro or isCreateTopicType, so belongFlag stays
     * false.
     */
    public PmGroupRecommendsEntity(String id, String tid, String tname, String icon, int memberCount, int postCount, String universityId, String universityName, Integer joinMode, PmPostListEntity pmPostListEntity,boolean isShow) {
        this.id = id;
        this.tid = tid;
        this.tname = tname;
        this.icon = icon;
        this.memberCount = memberCount;
        this.postCount = postCount;
        this.universityId = universityId;
        this.universityName  = universityName;
        this.joinMode  = joinMode;
        this.pmPostListEntity  = pmPostListEntity;
        this.isShow = isShow;
    }

}
