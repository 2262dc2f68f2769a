/*
 * Red packet message type; its data is kept unchanged by RawDataAttachment.
 */
package net.pellara.pm.im.extension;

/**
 * 红包消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class RedPacketAttachment extends RawDataAttachment {

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
    }
}
