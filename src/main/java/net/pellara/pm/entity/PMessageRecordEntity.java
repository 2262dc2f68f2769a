/*
 * Serializable message-record row with user or group identity, relation flags, text, counters and
 * an IMMessage anchor.
 */
package net.pellara.pm.entity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * @Description 消息记录 数据集合
 */

public class PMessageRecordEntity implements Serializable{

    public String id;
    public String user_id;
    public String name;
    public String avatar_url;
    public String logo_url;
    public String tid;
    public String total;
    public String match_name;
    public boolean fan_flag;
    public boolean focus_flag;
    public boolean friend_flag;
    /**
     * Serializing this record also serializes anchor, which throws NotSerializableException if its
     * runtime class is not Serializable.
     */
    public IMMessage anchor;
    public String content;
    public String nickname;
    public String comment_nick;
    public int type;
    public int cont;
    public int messageType;


}
