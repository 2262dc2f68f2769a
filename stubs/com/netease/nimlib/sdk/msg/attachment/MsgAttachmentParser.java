// Stand-in for NetEase NIM SDK's MsgAttachmentParser, which no registry serves: turns an attachment's JSON back into it.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
