/*
 * Holds one group note entry for display, with ready-made showTime and showText strings. type and
 * status are int codes, listed in the field comments. Its only constructor takes every field, so
 * there is no empty instance.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

/**
 * 群记事实体类
 */
public class PmGroupMsgEntity implements Serializable {

    public int type; //类型 0: 视频 1: 配音 2: 接龙 3: 投票 4: 匿名
    public String showTime; //显示的时间
    public String showText; //显示的内容
    public String groupNoteId; //群记事id
    public int status; //状态  0: 正常 1: 未通过 2: 过期
    public String avatarUrl; //头像地址
    public String nickname; //昵称
    public String groupId; //群id
    public String tname; //群名称
    public String comment; //评论
    public String userId; //用户id

    /**
     * Copies each argument into its field with no checks, so the type and status codes are stored
     * even when they are outside the listed ranges.
     */
    public PmGroupMsgEntity(int type, String showTime, String showText, String groupNoteId, int status,
                            String avatarUrl, String nickname, String groupId, String tname, String comment, String userId) {
        this.type = type;
        this.showTime = showTime;
        this.showText = showText;
        this.groupNoteId = groupNoteId;
        this.status = status;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.groupId = groupId;
        this.tname = tname;
        this.comment = comment;
        this.userId = userId;
    }
}
