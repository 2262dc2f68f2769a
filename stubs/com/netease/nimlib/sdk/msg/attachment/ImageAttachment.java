// Stand-in for NetEase NIM SDK's ImageAttachment, which no registry serves.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
