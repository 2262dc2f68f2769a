// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: opens
// the full-screen preview of picked media in the chosen theme.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mThemeStyleId;

    PictureSelectionModel(Activity activity, int themeStyleId) {
        mActivity = activity;
        mThemeStyleId = themeStyleId;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.isCompressed() ? media.getCompressPath()
                    : media.isCut() ? media.getCutPath() : media.getPath());
        }
        Intent intent = new Intent(mActivity, PictureExternalPreviewActivity.class);
        intent.putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, mThemeStyleId);
        mActivity.startActivity(intent);
    }
}
