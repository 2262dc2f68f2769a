// Stand-in for NetEase NIM SDK's TeamService, which no registry serves. A team is known as the app's backend
// registered it with NIM (NimServer: its name, icon and members), else from its session in the in-process store: its
// members are the accounts that have sent into it (the logged-in one too once it has). Its notify setting is what
// muteTeam was given.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.session.MsgDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TeamService {

    private final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();

    public synchronized Team queryTeamBlock(String tid) {
        JSONObject registered = NimServer.team(tid);
        Set<String> members = new HashSet<>();
        if (registered != null) {
            JSONArray accounts = registered.optJSONArray("members");
            for (int i = 0; accounts != null && i < accounts.length(); i++) {
                members.add(accounts.optString(i));
            }
        } else {
            for (IMMessage message : MsgDBHelper.queryMessages(tid, SessionTypeEnum.Team)) {
                if (message.getFromAccount() != null) {
                    members.add(message.getFromAccount());
                }
            }
        }
        if (members.isEmpty()) {
            return null;
        }
        TeamMessageNotifyTypeEnum notifyType = notifyTypes.get(tid);
        return new Team(tid, registered != null ? registered.optString("tname", null) : null,
                registered != null ? registered.optString("icon", null) : null, members.size(),
                members.contains(SDKCache.account), notifyType != null ? notifyType : TeamMessageNotifyTypeEnum.All);
    }

    public InvocationFuture<Team> queryTeam(String tid) {
        Team team = queryTeamBlock(tid);
        return team != null ? InvocationFuture.success(team) : InvocationFuture.failed(ResponseCode.RES_TEAM_ENOTEXIST);
    }

    public InvocationFuture<Team> searchTeam(String tid) {
        return queryTeam(tid);
    }

    public synchronized InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum notifyType) {
        if (queryTeamBlock(tid) == null) {
            return InvocationFuture.failed(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        notifyTypes.put(tid, notifyType);
        return InvocationFuture.success(null);
    }
}
