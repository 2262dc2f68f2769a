/*
 * Group create or share message payload, mapped between the data object and PmImGroupCreateEntity
 * with Gson; callers set the entity before sending, and a null entity packs as an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmImGroupCreateEntity;

/**
 * 圈子创建/圈子分享
 */
public class GroupCreateAttachment extends CustomAttachment {

    private PmImGroupCreateEntity entity;

    public GroupCreateAttachment() {
        super(CustomAttachmentType.GroupCreate);
    }

    public PmImGroupCreateEntity getEntity() {
        return entity;
    }

    public void setEntity(PmImGroupCreateEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmImGroupCreateEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
