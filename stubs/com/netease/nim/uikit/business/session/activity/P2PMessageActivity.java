// Stand-in for the app's fork of NetEase NIM UIKit's P2PMessageActivity, which no registry serves: the chat with
// one account, with a follow button that the app's session listener handles, shown as the app's last follow notice
// through the user info observable says ("true" followed, "false" not).
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String account, IMMessage anchor) {
        start(context, P2PMessageActivity.class, account, null, anchor);
    }

    private View follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        follow = findViewById(R.id.nim_message_follow);
        follow.setVisibility(TextUtils.equals(sessionId, NimUIKit.getAccount()) ? View.GONE : View.VISIBLE);
        showFollow(NimUIKit.getUserInfoObservable().takeLastChanged());
        follow.setOnClickListener(v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAttentionClick(sessionId);
                follow.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        super.onUserInfoChanged(accounts);
        showFollow(accounts);
    }

    /** The app's follow notice: "true" once the account is followed, "false" while it is not. */
    private void showFollow(List<String> notice) {
        boolean followed = notice.contains("true");
        if ((followed || notice.contains("false")) && !TextUtils.equals(sessionId, NimUIKit.getAccount())) {
            follow.setVisibility(followed ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.commonP2PSessionCustomization;
    }
}
