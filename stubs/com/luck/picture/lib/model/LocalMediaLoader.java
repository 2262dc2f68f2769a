// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: reads
// the device's MediaStore images or videos off the main thread and groups them by folder, the first
// folder holding all of them.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalMediaLoader {

    private final Activity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener imageLoadListener) {
        new Thread(() -> {
            List<LocalMediaFolder> folders = loadFolders();
            activity.runOnUiThread(() -> imageLoadListener.loadComplete(folders));
        }).start();
    }

    private List<LocalMediaFolder> loadFolders() {
        String video = "(media_type=3 AND duration>=" + videoMinS
                + (videoMaxS > 0 ? " AND duration<=" + videoMaxS : "") + ")";
        String image = "(media_type=1" + (isGif ? "" : " AND mime_type!='image/gif'") + ")";
        String selection = type == PictureMimeType.ofImage() ? image
                : type == PictureMimeType.ofVideo() ? video : "(" + image + " OR " + video + ")";
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection + " AND _size>0", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (cursor == null) {
            return folders;
        }
        LocalMediaFolder all = new LocalMediaFolder(type == PictureMimeType.ofVideo() ? "所有视频" : "相机胶卷", "");
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path == null) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setPictureType(cursor.getString(1));
            media.setMimeType(PictureMimeType.isPictureType(cursor.getString(1)));
            String dir = new File(path).getParent();
            LocalMediaFolder folder = byDir.get(dir);
            if (folder == null) {
                folder = new LocalMediaFolder(new File(dir).getName(), dir);
                byDir.put(dir, folder);
            }
            folder.getImages().add(media);
            all.getImages().add(media);
        }
        cursor.close();
        if (!all.getImages().isEmpty()) {
            folders.addAll(byDir.values());
            Collections.sort(folders, (a, b) -> b.getImages().size() - a.getImages().size());
            folders.add(0, all);
        }
        return folders;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
