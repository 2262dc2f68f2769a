/*
 * Music share message payload, mapped between the data object and PmMusicShareEntity with Gson; a
 * null entity packs as an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmMusicShareEntity;

/**
 * 音乐分享
 */
public class MusicShareAttachment extends CustomAttachment {

    public PmMusicShareEntity entity;

    public MusicShareAttachment() {
        super(CustomAttachmentType.MusicShare);
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmMusicShareEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
