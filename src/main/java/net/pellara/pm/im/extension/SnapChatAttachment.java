/*
 * Snap chat message type; its data is kept unchanged by RawDataAttachment.
 */
package net.pellara.pm.im.extension;

/**
 * 阅后即焚消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class SnapChatAttachment extends RawDataAttachment {

    public SnapChatAttachment() {
        super(CustomAttachmentType.SnapChat);
    }
}
