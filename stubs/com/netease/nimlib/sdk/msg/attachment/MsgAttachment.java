// Stand-in for NetEase NIM SDK's MsgAttachment, which no registry serves: what a non-text message carries.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
