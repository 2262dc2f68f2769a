/*
 * Group post message payload, mapped between the data object and PmImGroupPostEntity with Gson;
 * callers set the entity before sending, and a null entity packs as an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmImGroupPostEntity;

/**
 * 圈子动态
 */
public class GroupPostAttachment extends CustomAttachment {

    private PmImGroupPostEntity entity;

    public GroupPostAttachment() {
        super(CustomAttachmentType.GroupPost);
    }

    public PmImGroupPostEntity getEntity() {
        return entity;
    }

    public void setEntity(PmImGroupPostEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmImGroupPostEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
