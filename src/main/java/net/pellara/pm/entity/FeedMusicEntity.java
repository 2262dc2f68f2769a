/*
 * Serializable music item of a feed post, with a status flag that tells whether it can be used.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

/**
 * 动态里的音乐
 */
public class FeedMusicEntity implements Serializable {
    public String id;
    public String name;
    public int status;  // 1: 可用

    public FeedMusicEntity(String id, String name, Integer status) {
        this.id = id;
        this.name = name;
        // A null status is stored as 0, so isEnable returns false.
        this.status = status == null ? 0 : status;
    }

    public boolean isEnable() {
        return status == 1;
    }
}
