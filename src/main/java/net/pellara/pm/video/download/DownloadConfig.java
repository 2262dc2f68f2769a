/*
 * Holds download settings: a music directory under the app data dir, which is created when the
 * config is built, and a task limit fixed at 10.
 */
package net.pellara.pm.video.download;

import java.io.File;

import net.pellara.pm.AppUtils;

public class DownloadConfig {

    private String musicDir;
    private int maxTasks;

    private DownloadConfig() {
        musicDir = AppUtils.getDataDir() + "/music/";
        File musicDirectory = new File(musicDir);
        // If a plain file sits at the music path, it is deleted and replaced by a directory; if
        // nothing is there, the directory is created.
        if (musicDirectory.exists()) {
            if (!musicDirectory.isDirectory()) {
                musicDirectory.delete();
                musicDirectory.mkdirs();
            }
        } else {
            musicDirectory.mkdirs();
        }
        maxTasks = 10;
    }

    public String getMusicDir() {
        return musicDir;
    }

    public int getMaxTasks() {
        return maxTasks;
    }

    public static class Holder {
        private DownloadConfig INSTANCE;

        public Holder() {
            INSTANCE = new DownloadConfig();
        }

        public DownloadConfig getInstance() {
            return INSTANCE;
        }
    }
}
