/*
 * Plain holder for a recommended group's two ids, icon, name, member count, membership flag,
 * school name and join mode.
 */
package net.pellara.pm.entity;

public class FeedRecommendGroupEntity {
    public String id;
    public String tid;
    public String icon;
    public String name;
    public int memberCount;
    public boolean belongFlag;
    public String universityName;
    public int joinMode;

    public FeedRecommendGroupEntity() {

    }

    /**
     * The seven-argument form leaves universityName null; note that name comes before icon in the
     * arguments, unlike in the field order.
     */
    public FeedRecommendGroupEntity(String id, String tid, String name, String icon, int memberCount, boolean belongFlag, int joinMode) {
        this.id = id;
        this.tid = tid;
        this.name = name;
        this.icon = icon;
        this.memberCount = memberCount;
        this.belongFlag = belongFlag;
        this.joinMode = joinMode;
    }

    /**
     * Same as the shorter form, but it also sets universityName, which goes just before joinMode.
     */
    public FeedRecommendGroupEntity(String id, String tid, String name, String icon, int memberCount, boolean belongFlag, String universityName, int joinMode) {
        this.id = id;
        this.tid = tid;
        this.name = name;
        this.icon = icon;
        this.memberCount = memberCount;
        this.belongFlag = belongFlag;
        this.universityName = universityName;
        this.joinMode = joinMode;
    }
}
