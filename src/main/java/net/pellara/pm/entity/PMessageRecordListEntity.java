/*
 * Serializable page of message records with isMore, total, content and type fields.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 消息记录 数据之一
 */

public class PMessageRecordListEntity implements Serializable {

    public boolean isMore;
    public int total;
    public String content;
    public int type;

    public List<PMessageRecordEntity> entities;

}
