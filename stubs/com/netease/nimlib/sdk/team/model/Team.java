// Stand-in for NetEase NIM SDK's Team, which no registry serves: a team (a circle's chat group) as TeamService knows it.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

public class Team {

    private final String id;
    private final String name;
    private final String icon;
    private final int memberCount;
    private final boolean myTeam;
    private final TeamMessageNotifyTypeEnum messageNotifyType;

    public Team(String id, String name, String icon, int memberCount, boolean myTeam,
                TeamMessageNotifyTypeEnum messageNotifyType) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.memberCount = memberCount;
        this.myTeam = myTeam;
        this.messageNotifyType = messageNotifyType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * This is always Advanced in this stub, whereas the SDK's Team reports the team's actual type.
     */
    public TeamTypeEnum getType() {
        return TeamTypeEnum.Advanced;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isMyTeam() {
        return myTeam;
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return messageNotifyType;
    }
}
