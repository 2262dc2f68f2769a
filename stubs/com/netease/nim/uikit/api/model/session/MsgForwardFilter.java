// Stand-in for NetEase NIM UIKit's MsgForwardFilter, which no registry serves: true = the message can't be forwarded.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
