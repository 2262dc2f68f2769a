/*
 * Holds the full details of one group: its ids, display data, counts, join settings, the owner
 * record, the caller's own membership record, and the lists of admins and members. Its only
 * constructor takes every field, so all values must be supplied up front.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 群详情接口实体类
 */
public class PmGroupDetailEntity implements Serializable {

    public String groupId; //群id
    public String tid;  //腾讯云的群id
    public String tname; //群名称
    public String icon; //群头像
    public String intro; //群简介
    public boolean msgTopFlag; //消息置顶标志
    public int postCount; //帖子的总数量
    /**
     * Stored as given; it is not computed from the size of the members list.
     */
    public int memberCount; //群成员总数量
    public boolean publicFlag; //是否公开
    public int joinMode; //0：自由加入（无需审核）1：所有人需要管理员审核
    public PmGroupMemberEntity owner; //创建该群的用户信息
    public PmGroupMemberEntity myself; //我的群信息
    public String universityId; //大学id
    public String universityName; //所属大学
    public List<PmGroupMemberEntity> admins; //管理员
    public List<PmGroupMemberEntity> members; //成员，如果有管理员，则包括管理员，除创建者
    public String createAt; //创建时间

    /**
     * Assigns all seventeen arguments as given. Null lists and null owner or myself records are
     * accepted.
     */
    public PmGroupDetailEntity(String groupId, String tid, String tname, String icon, String intro, boolean msgTopFlag, int postCount, int memberCount,
                               boolean publicFlag, int joinMode, PmGroupMemberEntity owner, PmGroupMemberEntity myself, String universityId, String universityName,
                               List<PmGroupMemberEntity> admins, List<PmGroupMemberEntity> members, String createAt) {
        this.groupId = groupId;
        this.tid = tid;
        this.tname = tname;
        this.icon = icon;
        this.intro = intro;
        this.msgTopFlag = msgTopFlag;
        this.postCount = postCount;
        this.memberCount = memberCount;
        this.publicFlag = publicFlag;
        this.joinMode = joinMode;
        this.owner = owner;
        this.myself = myself;
        this.universityId = universityId;
        this.universityName = universityName;
        this.admins = admins;
        this.members = members;
        this.createAt = createAt;
    }


}
