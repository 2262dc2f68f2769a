/*
 * Holds a GroupTips object, a FeedTips object and an integer type, mapped by Gson to keys of the
 * same names and reachable through chaining setters, getters and plain setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipsCache implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("groupTips")
    private GroupTips groupTips = null;
    /**
     * Type defaults to 0, and nothing here checks it against which of groupTips or feedTips is
     * non-null, so both may be set or both may be null.
     */
    @SerializedName("type")
    private Integer type = 0;
    @SerializedName("feedTips")
    private FeedTips feedTips = null;

    public TipsCache groupTips(GroupTips groupTips) {
        this.groupTips = groupTips;
        return this;
    }

    public GroupTips getGroupTips() {
        return this.groupTips;
    }

    public void setGroupTips(GroupTips groupTips) {
        this.groupTips = groupTips;
    }

    public TipsCache type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public TipsCache feedTips(FeedTips feedTips) {
        this.feedTips = feedTips;
        return this;
    }

    public FeedTips getFeedTips() {
        return this.feedTips;
    }

    public void setFeedTips(FeedTips feedTips) {
        this.feedTips = feedTips;
    }
}
