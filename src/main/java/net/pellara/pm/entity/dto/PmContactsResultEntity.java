/*
 * Holds one page of contacts: the total count, plus the contact records in data.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表数据实体
 */
public class PmContactsResultEntity implements Serializable {

    public int total;
    public List<PmContactsUserInfoResultEntity> data;
}
