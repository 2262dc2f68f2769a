// Stand-in for the app's fork of NetEase NIM UIKit's TeamChangedObservable, which no registry serves: passes the
// tips the app polls for a team (PmTeamTipsEntity as JSON) to the team's open chat screens.
package com.netease.nim.uikit.api.model.team;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeamChangedObservable {

    public interface TeamMessageObserver {
        void onTeamMessageUpdate(String json, String tid);
    }

    private final List<TeamMessageObserver> observers = new CopyOnWriteArrayList<>();

    public void registerTeamMessageObserver(TeamMessageObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyTeamMessageUpdate(String json, String tid) {
        for (TeamMessageObserver observer : observers) {
            observer.onTeamMessageUpdate(json, tid);
        }
    }
}
