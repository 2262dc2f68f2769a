/*
 * Full-screen pager over a list of image URLs that lets the user set the visible image as the
 * profile background. The launch extras supply the URLs, an id forwarded to each page, and the
 * starting page. Each page is an ImageDisplayFragment created on demand by the pager adapter. A
 * counter shows the 1-based position, is updated on each page change, and closes the screen when
 * tapped. The set button sends the current URL to the presenter, and loadData shows a success
 * toast and finishes.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.LoadingContract;
import net.pellara.pm.presenter.ProfileBackgroundPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.fragment.ImageDisplayFragment;

public class BgImageDisplayActivity extends MvpBaseActivity<ProfileBackgroundPresenter> implements LoadingContract.View {
    ViewPager viewPager;

    TextView countView;
    TextView setBackgroundButton;

    private List<String> imageUrls;
    private int commonId;
    private int startIndex;
    /**
     * Maps a page index to its fragment. getItem fills an entry and destroyItem sets it to null,
     * so a key may map to null.
     */
    ArrayMap<Integer, Fragment> fragments = new ArrayMap<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        imageUrls = extras.getStringArrayList("key_common_entity");
        commonId = extras.getInt("key_common_id", 0);
        // The starting page defaults to 0 when the extra is absent.
        startIndex = extras.getInt("key_common_long", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        countView = findViewById(R.id.tv_count);
        setBackgroundButton = findViewById(R.id.tv_set_background);
        viewPager = findViewById(R.id.vp_image);
        countView.setOnClickListener(this::onBackClick);

        // The text is empty when there are no URLs, and otherwise starts as 1/N.
        countView.setText(imageUrls != null && imageUrls.size() >= 1 ? 1 + "/" + imageUrls.size() : "");

        android.support.v4.app.FragmentStatePagerAdapter adapter = new android.support.v4.app.FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets 0, its own URL, and the commonId taken from the extras.
                ImageDisplayFragment fragment = ImageDisplayFragment.newInstance(0, imageUrls.get(position), commonId);
                fragments.put(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                // With no list the pager has zero pages, so getItem does not read from a null
                // list.
                return imageUrls != null ? imageUrls.size() : 0;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                fragments.put(position, null);
            }
        };

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page to 1-based. For example, page 4 of 10 shows 5/10.
                countView.setText(position + 1 + "/" + imageUrls.size());
            }
        });

        // Runs after the listener is registered, so a non-zero start index fires onPageSelected
        // and replaces the initial 1/N text.
        viewPager.setCurrentItem(startIndex);

        setBackgroundButton.setOnClickListener(this::setAsBackground);
    }

    private void setAsBackground(View view) {
        int item = viewPager.getCurrentItem();
        // Checks that the list exists and that the current index lies inside it before the URL is
        // read.
        if (imageUrls == null || item >= imageUrls.size()) {
            return;
        }

        presenter.updateBackground(imageUrls.get(viewPager.getCurrentItem()));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showLoadingDialog(String tipText) {
        showLoadingDialog(tipText, false, false);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void loadData() {
        // Shows a success toast and closes the screen.
        showToast("背景图设置成功");
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_bg_image_display;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
