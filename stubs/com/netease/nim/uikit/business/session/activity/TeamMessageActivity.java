// Stand-in for the app's fork of NetEase NIM UIKit's TeamMessageActivity, which no registry serves: the chat of a
// team (a circle: its tid, and the circle's id), showing on top the tips the app pushes through
// NimUIKit.getTeamChangedObservable(), which open through the app's session listener.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.PmTeamTipsEntity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageActivity extends BaseMessageActivity implements TeamChangedObservable.TeamMessageObserver {

    private TextView tipsView;

    public static void start(Context context, String tid, String groupId, IMMessage anchor) {
        start(context, TeamMessageActivity.class, tid, groupId, anchor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipsView = findViewById(R.id.nim_message_team_tips);
        NimUIKit.getTeamChangedObservable().registerTeamMessageObserver(this, true);
    }

    @Override
    public void onTeamMessageUpdate(String json, String tid) {
        if (!TextUtils.equals(tid, sessionId) && !TextUtils.equals(tid, groupId)) {
            return;
        }
        final PmTeamTipsEntity tips = new Gson().fromJson(json, PmTeamTipsEntity.class);
        if (tips == null) {
            return;
        }
        runOnUiThread(() -> showTips(tips));
    }

    private void showTips(PmTeamTipsEntity tips) {
        if (tips.type == 2) {
            tipsView.setText(String.format("%s 发布了新圈子动态：%s", tips.owner, tips.name));
        } else {
            tipsView.setText(String.format("圈子：%s%s", tips.name, tips.memberCount != null ? "（" + tips.memberCount + "人）" : ""));
        }
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setOnClickListener(v -> {
            tipsView.setVisibility(View.GONE);
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener == null) {
                return;
            }
            if (tips.type == 2) {
                listener.onGroupPostTipsMessageClick(this, NimUIKit.getAccount(), tips.id, groupId);
            } else {
                Team team = NimUIKit.getTeamProvider().getTeamById(tips.tid);
                listener.onGroupTipsMessageClick(this, tips.id, tips.tid, team == null || !team.isMyTeam());
            }
        });
    }

    @Override
    protected void onDestroy() {
        NimUIKit.getTeamChangedObservable().registerTeamMessageObserver(this, false);
        super.onDestroy();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.commonTeamSessionCustomization;
    }
}
