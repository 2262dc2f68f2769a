package net.pellara.pm.im.extension;

/**
 * 白板会话消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class RTSAttachment extends RawDataAttachment {

    public RTSAttachment() {
        super(CustomAttachmentType.RTS);
    }
}
