/*
 * Lets the user pick a piece of music and returns it to whichever screen started this one. A grid
 * header shows the categories loaded by the injected presenter. Past two rows, it shows nine of
 * them plus a "more" cell that expands the full list, and a collapse control shrinks it back.
 * Below, a tab bar and view pager hold three lists: two MusicListFragment pages and a local-music
 * page. Tapping a category or the search box opens another screen for a result; music chosen there
 * comes back through onActivityResult and is passed on with setResult before finishing.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MusicCategoryContract;
import net.pellara.pm.presenter.MusicCategoryPresenter;
import net.pellara.pm.entity.PMusicCateEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.tab.TextTabEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FragmentListPagerAdapter;
import net.pellara.pm.ui.adapter.MusicHeaderAdapter;
import net.pellara.pm.ui.fragment.LocalMusicListFragment;
import net.pellara.pm.ui.fragment.MusicListFragment;
import net.pellara.pm.video.music.MusicPlayer;

/**
 * 音乐
 */

public class MusicActivity extends MvpBaseActivity<MusicCategoryPresenter> implements
        View.OnClickListener, MusicCategoryContract.View {

    @BindView(R.id.ll_music_search)
    RoundLinearLayout llMusicSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    private RecyclerView rvMusicHeader;
    private MusicHeaderAdapter headerAdapter;
    private RelativeLayout rlUp;
    private List<PMusicCateEntity.MusicCateEntity> headerCategories;
    private List<PMusicCateEntity.MusicCateEntity> allCategories;
    /**
     * Also sets the grid's column count, so a collapsed header holds two rows of 2 * spanCount =
     * 10 cells.
     */
    private int spanCount = 5; // 分类一行的个数
    /**
     * Only meaningful while hasMore is true; it decides whether cell 9 acts as "more" or as a real
     * category.
     */
    private boolean isExpanded; // 标记分类列表是否已展开全部, 点收起按钮时使用
    private boolean hasMore; // 是否有更多的分类

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMusicCategories(List<PMusicCateEntity.MusicCateEntity>
                                            categories) {
        // Without splitting, the grid would show all categories at once; splitting sets hasMore
        // and headerCategories from them.
        this.allCategories = categories;
        splitCategories();
        headerAdapter.setNewData(hasMore ? headerCategories : allCategories);
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_music;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {
        // The presenter field is filled by dependency injection here; initViewsAndEvents calls it
        // later, so it must be injected before views are set up.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this::onBackClick);
        rvMusicHeader = findViewById(R.id.rv_music_header);
        rlUp = findViewById(R.id.rl_up);
        rlUp.setOnClickListener(this);
        llMusicSearch.setOnClickListener(this);
        // Starts with no data; the categories arrive later through showMusicCategories.
        headerAdapter = new MusicHeaderAdapter(R.layout.header_music_item_view, null);
        rvMusicHeader.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvMusicHeader.setAdapter(headerAdapter);
        // Turns off the grid's own nested scrolling, so it does not take part in the page's
        // coordinated scrolling.
        rvMusicHeader.setNestedScrollingEnabled(false);
        initTabs();
        initListeners();
        presenter.loadCategories();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        if (hasMore) {
            // In the collapsed list, index 2 * spanCount - 1 (9) is the appended "more" cell. Once
            // expanded, index 9 is a real category from allCategories and opens its music list
            // like any other.
            if (!isExpanded && position == 2 * spanCount - 1) {
                isExpanded = true;
                rlUp.setVisibility(View.VISIBLE);
                headerAdapter.setNewData(allCategories);
            } else {
                PMusicCateEntity.MusicCateEntity cateEntity =
                        headerAdapter.getItem(position);
                if (cateEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_common_string", cateEntity.name);
                    bundle.putString("key_common_id", cateEntity.id);
                    // Request code 10000 marks a pick from a category list; onActivityResult
                    // accepts it along with 10001 from search.
                    readyGoForResult(HotMusicActivity.class, 10000, bundle);
                }
            }
        } else {
            PMusicCateEntity.MusicCateEntity cateEntity =
                    headerAdapter.getItem(position);
            if (cateEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("key_common_string", cateEntity.name);
                bundle.putString("key_common_id", cateEntity.id);
                readyGoForResult(HotMusicActivity.class, 10000, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both request codes need RESULT_OK and non-null data; a cancelled or empty return
            // leaves this screen open.
            if (requestCode == 10000 && data != null ||
                    requestCode == 10001 && data != null) {
                // pick a music from hot musics or music search
                onMusicPicked((PmMusicEntity) data.getSerializableExtra("key_common_entity"));
            }
        }
    }

    private void onMusicPicked(PmMusicEntity musicEntity) {
        // A missing entity in the returned data is ignored and the screen stays open.
        if (musicEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("key_common_entity", musicEntity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initTabs() {
        final CommonTabLayout tabLayout = findViewById(R.id.tab_music_list);
        final ViewPager viewPager = findViewById(R.id.vp_music_list);
        // A limit of 3 keeps all three tab pages alive, so switching tabs does not recreate the
        // lists.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(TextTabEntity.buildTabEntity("推荐", "收藏", "本地"));
        // The tab bar and pager update each other in both directions, so swiping and tapping stay
        // in sync.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        final List<Fragment> fragments = new ArrayList<>();
        // The two MusicListFragment pages differ only by the index passed, which matches the tab
        // order: 0 for "推荐", 1 for "收藏".
        fragments.add(MusicListFragment.newInstance(0));
        fragments.add(MusicListFragment.newInstance(1));
        fragments.add(LocalMusicListFragment.newInstance());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));

    }

    private void splitCategories() {
        // With no data, hasMore and headerCategories keep their earlier values.
        if (allCategories == null) {
            return;
        }
        int count = allCategories.size();
        // Example: 10 categories fit in two rows of 5, so hasMore is false and all are shown. With
        // 14, the header takes items 0–8 and appends a "more" cell at index 9, giving 10 cells.
        if (count <= 2 * spanCount) {
            hasMore = false;
        } else {
            hasMore = true;
            headerCategories = new ArrayList<>();
            // Only 2 * spanCount - 1 real items are copied, leaving the last cell of the second
            // row for the "more" entry.
            for (int i = 0; i < 2 * spanCount - 1; i++) {
                headerCategories.add(allCategories.get(i));
            }
            // The "more" cell is a placeholder with a name, an isMore flag and a local icon, but
            // no id; onCategoryClick relies on its position rather than these fields.
            PMusicCateEntity.MusicCateEntity moreEntity = new PMusicCateEntity.MusicCateEntity();
            moreEntity.name = "更多";
            moreEntity.isMore = true;
            moreEntity.moreLogoId = R.drawable.icon_music_more;
            headerCategories.add(moreEntity);
        }
    }

    private void initListeners() {
        headerAdapter.setOnItemClickListener(this::onCategoryClick);
    }

    @Override
    public void onClick(View v) {
        if (v == rlUp) {
            // Collapsing applies only after an expand; the control is shown only at that point.
            if (isExpanded && hasMore) {
                isExpanded = false;
                rlUp.setVisibility(View.GONE);
                headerAdapter.setNewData(headerCategories);
            }
        } else if (v == llMusicSearch) {
            // Request code 10001 marks a pick from search; the result is handled in
            // onActivityResult.
            readyGoForResult(MusicSearchActivity.class, 10001);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player on destroy, so a preview started on this screen does not keep
        // playing after it closes.
        MusicPlayer.getInstance().stop();
    }

    public void expandAppBar() {
        // Expands the app bar at once, without animating.
        appBarLayout.setExpanded(true, false);
    }
}
