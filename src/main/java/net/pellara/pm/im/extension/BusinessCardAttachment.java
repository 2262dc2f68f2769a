/*
 * Personal card message payload; the card entity is mapped to and from the data object with Gson,
 * and setContent fills it before sending.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmBusinessCardEntity;

/**
 * 个人名片
 */
public class BusinessCardAttachment extends CustomAttachment {

    public PmBusinessCardEntity entity;

    public BusinessCardAttachment() {
        super(CustomAttachmentType.BusinessCard);
    }

    public void setContent(PmBusinessCardEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmBusinessCardEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
