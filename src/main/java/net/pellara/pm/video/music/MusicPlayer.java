/*
 * Plays one preview song at a time through a single shared instance. play discards any previous
 * MediaPlayer, prepares a new one asynchronously and starts it once it is prepared. The prepared
 * flag keeps pause, resume and isPlaying from acting on a player that is not ready yet.
 */
package net.pellara.pm.video.music;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import net.pellara.pm.utils.LogUtils;

/**
 * 选音乐时的试听：一次只播一首，本地路径优先，否则播放地址
 */
public class MusicPlayer {

    private MediaPlayer player;
    private boolean prepared;

    private MusicPlayer() {
    }

    private static class Holder {
        private static final MusicPlayer INSTANCE = new MusicPlayer();
    }

    public static MusicPlayer getInstance() {
        return Holder.INSTANCE;
    }

    public void play(Song song) {
        stop();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        prepared = false;
        // Playback begins only here, after asynchronous preparation completes, so prepared stays
        // false until then.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtils.logError("MusicPlayer", "play error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        });
        try {
            // A non-empty local path wins; otherwise the remote url is used.
            player.setDataSource(!TextUtils.isEmpty(song.getPath()) ? song.getPath() : song.getUrl());
            player.prepareAsync();
        } catch (Exception e) {
            LogUtils.logError("MusicPlayer", "play error " + e.getMessage());
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            // stop leaves player null, so later pause and resume calls do nothing until the next
            // play.
            player.reset();
            release();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
