/*
 * Hosts a paged media picker for building a post: a ViewPager of fragments from
 * MultiMediaPagerAdapter, optionally paired with a tab strip, plus cancel and confirm buttons.
 * Fragments report back through MediaSelectionListener, and the selection they report is kept here
 * and decides whether the confirm button shows. Confirming hands the selection to the
 * PublishHelper singleton and finishes with RESULT_OK. A selection reported with media type 2
 * instead opens the video cut screen, and a successful result from it also finishes this activity
 * with RESULT_OK.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.entity.tab.MultiVideoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.adapter.MultiMediaPagerAdapter;
import net.pellara.pm.ui.fragment.MultiFragment;
import net.pellara.pm.utils.ActivityLauncher;

public class MultiActivity extends BaseActivity implements MultiFragment.MediaSelectionListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tab_video)
    CommonTabLayout tabVideo;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the launch extras. A value of 0 shows the tab strip and keeps two offscreen pages;
     * any other value hides the tabs and keeps one. It is also passed to the pager adapter.
     */
    private int mediaType;
    /**
     * Guards onMediaSelected against re-entry while it is starting the video cut screen.
     */
    private boolean isCropping;
    /**
     * Latest list from onMediaListUpdated, null until a fragment reports. This same list object is
     * what onOkClick hands to PublishHelper.
     */
    private List<LocalMedia> selectedMedia;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when the key is absent, which selects the tabbed layout.
        this.mediaType = extras.getInt("key_common_type");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multi;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mediaType == 0) {
            tabVideo.setTabData(MultiVideoEntity.buildList());
            tabVideo.setVisibility(View.VISIBLE);
            tvTitle.setText("上传");
        } else {
            tabVideo.setVisibility(View.GONE);
            tvTitle.setText("上传图片");
        }
        initTabListeners();
        vpVideo.setAdapter(new MultiMediaPagerAdapter(getSupportFragmentManager(), this.mediaType));
        // Keeps neighbouring pages alive (two on each side in tabbed mode, one otherwise) so their
        // fragments are not destroyed when the user switches pages.
        vpVideo.setOffscreenPageLimit(mediaType == 0 ? 2 : 1);
    }

    private void initTabListeners() {
        // The tab and page listeners mirror each other. A tab click moves the pager and a swipe
        // moves the tab indicator, and both recheck the confirm button for the new position.
        tabVideo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpVideo.setCurrentItem(position);
                updateOkVisibility(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabVideo.setCurrentTab(position);
                updateOkVisibility(position);
            }
        });
        tvOk.setOnClickListener(this::onOkClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Hides the confirm button on page 0 or when nothing is selected. For example, on page 1 with
     * two selected items it shows.
     */
    private void updateOkVisibility(int position) {
        int visibility = (position == 0 || selectedMedia == null || selectedMedia.isEmpty()) ?
                View.GONE : View.VISIBLE;
        tvOk.setVisibility(visibility);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Does nothing when the selection is null or empty, so a stray click cannot finish the screen
     * without media.
     */
    private void onOkClick(View view) {
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            PublishHelper.getInstance().setImages(selectedMedia);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onMediaSelected(int mediaType, List<LocalMedia> videos) {
        // Only the first item of the reported list is cut. Other media types are ignored here and
        // reach this screen only through onMediaListUpdated.
        if (mediaType == 2 && !isCropping) {
            isCropping = true;
            if (videos != null && !videos.isEmpty()) {
                LocalMedia media = videos.get(0);
                // 50011 is the request code that onActivityResult checks to finish this screen
                // after a successful cut.
                ActivityLauncher.openVideoCut(this, media.getPath(), 50011);
                isCropping = false;
            }
        }
    }

    @Override
    public void onMediaListUpdated(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
        // Unlike updateOkVisibility this ignores the current page, so a selection change on page 0
        // can show the confirm button until the page changes.
        int visibility = selectedMedia == null || selectedMedia.isEmpty()
                ? View.GONE : View.VISIBLE;
        tvOk.setVisibility(visibility);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(mContext, R.color.black);
    }

    @Override
    protected boolean isApplyDarkMode() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled cut, leaves this activity open on the picker.
        if (requestCode == 50011 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
