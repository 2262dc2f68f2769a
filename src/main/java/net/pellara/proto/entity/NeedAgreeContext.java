package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NeedAgreeContext implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Both codes start at 0 and keep that value when their keys are missing; the values are not
     * interpreted in this class.
     */
    @SerializedName("msgType")
    private Integer msgType = 0;
    @SerializedName("chatType")
    private Integer chatType = 0;
    @SerializedName("msgUserId")
    private String msgUserId = null;
    @SerializedName("msgGroupId")
    private String msgGroupId = null;
    /**
     * Gson fills and writes this field by reflection, so it still round-trips through JSON without
     * a getter; other code can only assign it through toUserId(...).
     */
    @SerializedName("toUserId")
    private String toUserId = null;

    public NeedAgreeContext msgType(Integer msgType) {
        this.msgType = msgType;
        return this;
    }

    public Integer getMsgType() {
        return this.msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public NeedAgreeContext chatType(Integer chatType) {
        this.chatType = chatType;
        return this;
    }

    public Integer getChatType() {
        return this.chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    public NeedAgreeContext msgUserId(String msgUserId) {
        this.msgUserId = msgUserId;
        return this;
    }

    public String getMsgUserId() {
        return this.msgUserId;
    }

    public void setMsgUserId(String msgUserId) {
        this.msgUserId = msgUserId;
    }

    public NeedAgreeContext msgGroupId(String msgGroupId) {
        this.msgGroupId = msgGroupId;
        return this;
    }

    public String getMsgGroupId() {
        return this.msgGroupId;
    }

    public void setMsgGroupId(String msgGroupId) {
        this.msgGroupId = msgGroupId;
    }

    public NeedAgreeContext toUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }
}
