// Stand-in for the app's fork of NetEase NIM UIKit, which no registry serves: the tip a team's chat screen shows
// on top (type 2: the circle's newest post; otherwise a circle), passed as JSON to notifyTeamMessageUpdate.
package com.netease.nim.uikit;

import java.util.List;

public class PmTeamTipsEntity {

    public int type;
    public String id;
    public String tid;
    public String name;
    public String owner;
    public String icon;
    public Integer memberCount;
    public Integer feedType;
    public List<String> urls;
}
