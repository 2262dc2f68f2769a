// Stand-in for the app's fork of NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves:
// a request to join a circle's team, as the app's dialogs and view holders fill it in.
package com.netease.nim.uikit;

import java.io.Serializable;

public class GroupAddEntity implements Serializable {

    public int type;
    public String uuid;
    public String user_id;
    public String group_id;
    public String group_tid;
    public String caller_user_id;
    public String batch_user_id;
    public String to_user_id;
    public int chat_type;
    public int msg_type;
    public String msg_user_id;
    public String msg_group_id;
    public String msg_group_tid;
}
