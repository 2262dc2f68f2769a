// Stand-in for the app's fork of NetEase NIM UIKit's SessionEventListener, which no registry serves: what the
// chat screen and the message view holders report to the app.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nim.uikit.GroupAddEntity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);

    void onLongClickListener(Context context, IMMessage message);

    void onSendMessageSuccess(Context context, IMMessage message);

    void onGroupPostTipsMessageClick(Context context, String fromAccount, String postId, String groupId);

    void onGroupTipsMessageClick(Context context, String groupId, String fromId, boolean show);

    void onAttentionClick(String followed);

    void onGroupCustomerMsgClick(Context context, GroupAddEntity entity, boolean isCreator);
}
