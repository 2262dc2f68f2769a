/*
 * Serializable holder for one song, either local with a path or online with a url. Setters fill it
 * and getters read it, and getName returns the title, falling back to displayName when the title
 * is null.
 */
package net.pellara.pm.video.music;

import java.io.Serializable;

/**
 * 一首歌：本地音乐（路径）或在线音乐（地址）
 */
public class Song implements Serializable {

    private String title;
    private String displayName;
    private String artist;
    private String album;
    private String path;
    private String url;
    private int duration;
    private int size;
    /**
     * Public mutable flag, read and written directly instead of through accessors.
     */
    public boolean playing;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getName() {
        // An empty title is still returned; only null falls back to displayName.
        return title != null ? title : displayName;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
