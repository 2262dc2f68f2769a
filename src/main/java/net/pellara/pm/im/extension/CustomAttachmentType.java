/*
 * Numeric codes written in the type field of custom messages and switched on by
 * CustomAttachParser; changing one stops earlier messages of that type from parsing.
 */
package net.pellara.pm.im.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5;
    int BusinessCard = 7;
    int GroupBusinessCard = 8;
    int StationShare = 9;
    int MusicShare = 10;
    int TopicShare = 11;
    int GroupCreate = 12;
    int GroupPost = 13;
}
