// Stand-in for NetEase NIM UIKit's MsgRevokeFilter, which no registry serves: true = the message can't be revoked.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {

    boolean shouldIgnore(IMMessage message);
}
