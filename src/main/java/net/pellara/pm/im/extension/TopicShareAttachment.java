/*
 * Topic share message payload, mapped between the data object and PmTopicEntity with Gson; a null
 * entity packs as an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

import net.pellara.pm.entity.PmTopicEntity;

/**
 * 话题分享
 */
public class TopicShareAttachment extends CustomAttachment {

    public PmTopicEntity entity;

    public TopicShareAttachment() {
        super(CustomAttachmentType.TopicShare);
    }

    @Override
    protected void parseData(JsonObject data) {
        entity = GSON.fromJson(data, PmTopicEntity.class);
    }

    @Override
    protected JsonObject packData() {
        return toData(entity);
    }
}
