/*
 * Pairs contact info results in data with user entities in message.
 */
package net.pellara.pm.entity;

import java.util.List;

import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;

public class PMailListEntity {
    public List<PmContactsUserInfoResultEntity> data;
    public List<PUserEntity> message;
}
