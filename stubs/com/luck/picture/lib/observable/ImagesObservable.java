// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: the
// app-wide list of media handed to the preview and the publish page.
package com.luck.picture.lib.observable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagesObservable {

    private static ImagesObservable sObserver;
    private List<LocalMedia> mediaData;

    public static synchronized ImagesObservable getInstance() {
        if (sObserver == null) {
            sObserver = new ImagesObservable();
        }
        return sObserver;
    }

    public void saveLocalMedia(List<LocalMedia> data) {
        mediaData = data;
    }

    public List<LocalMedia> readLocalMedias() {
        if (mediaData == null) {
            mediaData = new ArrayList<>();
        }
        return mediaData;
    }

    public void clearLocalMedia() {
        if (mediaData != null) {
            mediaData.clear();
        }
    }
}
