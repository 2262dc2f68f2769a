/*
 * A music track with its metadata and favourite flag, plus isPlay and musicPath, which neither
 * constructor sets.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PmMusicEntity extends BaseEntity implements Serializable {
    public String id;
    public String user_id;
    public String name;
    public String url;
    public double use_count;
    /**
     * duration is text and duration_int is a number. The constructor takes each separately, so
     * neither is derived from the other.
     */
    public String duration;
    public int duration_int;
    public String nickname;
    public String cover;
    public boolean is_favorite;

    public boolean isPlay;
    public String musicPath;

    public PmMusicEntity() {
    }

    /**
     * Leaves isPlay false and musicPath null.
     */
    public PmMusicEntity(String id, String user_id, String name, String url, double use_count, String duration, int duration_int, String nickname, String cover, boolean is_favorite) {
        this.id = id;
        this.user_id = user_id;
        this.name = name;
        this.url = url;
        this.use_count = use_count;
        this.duration = duration;
        this.duration_int = duration_int;
        this.nickname = nickname;
        this.cover = cover;
        this.is_favorite = is_favorite;
    }
}
