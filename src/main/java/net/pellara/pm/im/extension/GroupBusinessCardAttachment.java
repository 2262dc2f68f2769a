/*
 * Group card message payload, mapped between the data object and PmGroupBusinessCardEntity with
 * Gson; a null entity packs as an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmGroupBusinessCardEntity;

/**
 * 圈子名片
 */
public class GroupBusinessCardAttachment extends CustomAttachment {

    public PmGroupBusinessCardEntity entity;

    public GroupBusinessCardAttachment() {
        super(CustomAttachmentType.GroupBusinessCard);
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmGroupBusinessCardEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
