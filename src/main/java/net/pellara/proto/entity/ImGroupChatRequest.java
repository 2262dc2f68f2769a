/*
 * Carries a request to post a text message to a group chat. It holds the sending user's id, the
 * target group id and the message body, and all three are Strings that start out null. Gson reads
 * and writes each field under the JSON key named in its @SerializedName. Callers fill the fields
 * with the setters or with the same-named methods, which return this so calls can be chained.
 * equals, hashCode and toString all cover the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 发送群聊消息请求
 **/
public class ImGroupChatRequest implements Serializable {
    /**
     * Fixed serialization version for this class; Java serialization rejects a stream written
     * under a different value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前用户id
     */
    @SerializedName("userId")
    private String userId = null;

    /**
     * 群id
     */
    @SerializedName("groupId")
    private String groupId = null;

    /**
     * 文本消息正文
     */
    @SerializedName("text")
    private String text = null;

    /**
     * Formats a field for toString. A null field prints as "null". Every newline in the value gets
     * four spaces after it, so "hi\nthere" prints as "hi\n    there" and stays under its label.
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an ImGroupChatRequest, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImGroupChatRequest imGroupChatRequest = (ImGroupChatRequest) obj;
        // Objects.equals counts two nulls as equal, so two new requests with nothing set compare
        // equal.
        return Objects.equals(this.userId, imGroupChatRequest.userId)
                && Objects.equals(this.groupId, imGroupChatRequest.groupId)
                && Objects.equals(this.text, imGroupChatRequest.text);
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * 文本消息正文
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * 当前用户id
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Chainable form of setGroupId: new ImGroupChatRequest().userId(u).groupId(g).text(t) yields a
     * filled request in one expression.
     */
    public ImGroupChatRequest groupId(String str) {
        this.groupId = str;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hash
        // codes.
        return Objects.hash(userId, groupId, text);
    }

    public void setGroupId(String str) {
        this.groupId = str;
    }

    /**
     * 文本消息正文
     *
     * @param str
     */
    public void setText(String str) {
        this.text = str;
    }

    /**
     * 当前用户id
     *
     * @param str
     */
    public void setUserId(String str) {
        this.userId = str;
    }

    /**
     * 文本消息正文
     *
     * @param str
     * @return
     */
    public ImGroupChatRequest text(String str) {
        this.text = str;
        return this;
    }

    @Override
    public String toString() {
        // With userId "u1", groupId "g1" and no text set, this prints four lines: "class
        // ImGroupChatRequest {", "    userId: u1", "    groupId: g1", "    text: null", followed
        // by "}".
        return "class ImGroupChatRequest {\n" + "    userId: " + indent(this.userId) + "\n" + "    groupId: "
                + indent(this.groupId) + "\n" + "    text: " + indent(this.text) + "\n" + "}";
    }

    /**
     * 当前用户id
     *
     * @param str
     * @return
     */
    public ImGroupChatRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
