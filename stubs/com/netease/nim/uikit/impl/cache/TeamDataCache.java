// Stand-in for NetEase NIM UIKit's TeamDataCache, which no registry serves: teams as TeamService last gave them.
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

public class TeamDataCache {

    private static final TeamDataCache instance = new TeamDataCache();

    private final Map<String, Team> teams = new HashMap<>();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public synchronized Team getTeamById(String tid) {
        // Asks TeamService on every call and reads the map only when that gives null, where
        // UIKit's cache checks its map first.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(tid);
        if (team != null) {
            teams.put(tid, team);
            return team;
        }
        return teams.get(tid);
    }

    public synchronized void addOrUpdateTeam(Team team) {
        if (team != null) {
            teams.put(team.getId(), team);
        }
    }
}
