/*
 * Shows a three-page image guide in a banner, asks for storage and location runtime permissions,
 * and moves to the main screen when the last page is tapped. initViewsAndEvents fills and starts
 * the banner, makes the status bar transparent and then starts the permission request. A tap on
 * the final page calls readyGoThenKill with MainActivity.
 */
package net.pellara.pm.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.banner.GuideImageBanner;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner_guide)
    GuideImageBanner bannerGuide;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        // The list holds drawable resource ids, not URLs. Its size decides which page counts as
        // the last: with three images, only position 2 opens the main screen.
        final ArrayList<Integer> imageUrls = new ArrayList<>();
        imageUrls.add(R.drawable.icon_guide1);
        imageUrls.add(R.drawable.icon_guide2);
        imageUrls.add(R.drawable.icon_guide3);

        // The listener captures this same list, so adding or removing a page here also moves the
        // position that leads into the app.
        bannerGuide.setOnItemClickL(position -> onGuideItemClicked(imageUrls, position));
        bannerGuide.setImages(imageUrls);
        bannerGuide.start();

        StatusBarUtils.setTransparentStatusBar(this);
        requestPermissions();
    }

    private void requestPermissions() {
        // If both groups are already granted, the request is skipped and no system dialog appears
        // on later launches.
        if (AndPermission.hasPermissions(this, Permission.Group.STORAGE, Permission.Group.LOCATION)) {
            return;
        }

        // The runtime request covers both groups together. The results come back through the two
        // static callbacks as lists of permissions.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .onGranted(GuideActivity::onPermissionGranted)
                .onDenied(GuideActivity::onPermissionDenied)
                .start();
    }

    private static void onPermissionGranted(List list) {
    }

    private static void onPermissionDenied(List list) {

    }

    private void onGuideItemClicked(ArrayList<Integer> imageUrls, int position) {
        // The last guide page leads into the app
        if (position == imageUrls.size() - 1) {
            readyGoThenKill(MainActivity.class);
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }


    /**
     * Without a call to super, the back key does nothing here, so the guide can only be left
     * through its last page.
     */
    @Override
    public void onBackPressed() {
    }
}
