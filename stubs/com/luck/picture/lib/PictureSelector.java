// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: the
// entry point, here only for the full-screen preview of picked media.
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity, themeStyleId);
    }
}
