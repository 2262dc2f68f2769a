// Stand-in for NetEase NIM UIKit's NimMessageRevokeObserver, which no registry serves: drops a revoked message
// from the local history unless the app's revoke filter keeps it.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
        IMMessage message = notification != null ? notification.getMessage() : null;
        if (message == null || NimUIKitImpl.msgRevokeFilter != null && NimUIKitImpl.msgRevokeFilter.shouldIgnore(message)) {
            return;
        }
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }
}
