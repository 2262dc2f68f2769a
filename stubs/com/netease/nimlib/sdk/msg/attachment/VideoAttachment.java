// Stand-in for NetEase NIM SDK's VideoAttachment, which no registry serves.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
}
