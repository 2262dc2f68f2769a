/*
 * Shows group recommendations in a two-column staggered grid below a banner header, and switches
 * between nationwide and campus data by commonType. lazyLoad runs setup in a fixed order:
 * arguments, the grid and adapter, listeners, the banner header, then a banner request. Presenter
 * callbacks fill the views: postings and recommendations are appended and the first batch is
 * cached under the commonType key, banners are bound, and errors stop the indicators. A logged-in
 * user sees cached postings first when they exist, then a network load. Pull-down clears the list
 * and reloads it, while pull-up requests more items.
 */
package net.pellara.pm.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.netease.nim.avchatkit.common.util.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.GroupHomeContract;
import net.pellara.pm.presenter.GroupRecommendPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.dto.PBannerResultEntity;
import net.pellara.pm.entity.dto.PmGroupPostingsResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.adapter.GroupPostingsListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.CacheManager;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.ScreenUtils;
import net.pellara.pm.widget.banner.SchoolPageBanner;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

public class GroupPostingsFragment extends MvpBaseFragment<GroupRecommendPresenter> implements GroupHomeContract.View {

    @BindView(R.id.rv_school_page)
    RecyclerView rvSchoolPage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout rllSelectUser;
    private SchoolPageBanner banner;
    /**
     * Holds the university name from UserManager after initArguments, and is shown in
     * showDefaultSchoolDialog and sent to updateUniversity.
     */
    private String schoolId;
    private GroupPostingsListAdapter postingsAdapter;
    private String accountId = "";
    /**
     * topicKey is written only by updateSchool, which receives campusId as its second argument, so
     * it carries the campus id into loadBanners and updateUniversity.
     */
    private String topicKey, campusId;
    private String commonType;
    /**
     * Set after the first response is cached, so each fragment instance writes the cache at most
     * once and later batches are not cached.
     */
    private boolean cached;

    public GroupPostingsFragment() {
        // Required empty public constructor
    }

    /**
     * Confirm action of the default-school dialog when the stored university id is "0" or "9999".
     */
    private void refreshSchoolPosts() {
        requestPosts();
    }

    /**
     * Confirm action of the default-school dialog when no university id is stored.
     */
    private void setDefaultSchool() {
        requestPosts();
    }

    /**
     * Starts a programmatic refresh on the layout rather than stopping one; isVisibleToUser posts
     * it after scrolling to the top.
     */
    private void finishRefresh() {
        srlRefresh.autoRefresh();
    }

    /**
     * Runs 100 ms after cached postings are shown and does nothing offline. Otherwise it acts only
     * for the nationwide type or a logged-in user. With an empty list or no refresh layout, it
     * requests university groups directly and passes commonType; otherwise it triggers the
     * layout's refresh. The create-group entry added in initRecyclerView is part of getData(), so
     * after setup the list already holds one item.
     */
    private void tryLoadPosts() {
        if (!NetworkUtil.isNetAvailable(context)) {
            return;
        }
        if (commonType.equals("whole_country") || UserManager.getInstance().isLoggedIn()) {
            if (postingsAdapter.getData().isEmpty() || srlRefresh == null) {
                presenter.loadUniversityGroups(accountId, campusId, commonType);
            } else {
                srlRefresh.autoRefresh();
            }
        }
    }

    /**
     * Logs a nationwide or campus search event depending on commonType, then calls
     * openFindGroupPostings with the current type and campus id.
     */
    private void trackSchoolSwitch() {
        // add event tracker
        EventTracker.onEvent(context, TextUtils.equals(commonType,
                "whole_country") ? EventTracker.circleSearch : EventTracker.schoolCircleSearch);
        ActivityLauncher.openFindGroupPostings(context, commonType, campusId);
    }

    /**
     * Runs on every animation frame and replaces the view's layout params with full-width
     * RelativeLayout params whose height is the current animated value.
     */
    private static void applyHeightAnimation(View view, ValueAnimator animation) {
        Integer height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Animates between height and height minus 100 pixels over 200 ms. With isUp the value falls
     * from height; without it, it rises back to height. For itemWidth 495 and isUp true, the view
     * goes from 495 to 395. When the animation ends, the item at position is rebound.
     */
    private void animateItemHeight(final View view, boolean isUp, int height, final int position) {
        ValueAnimator animator = ValueAnimator.ofInt(isUp ? new int[]{height, height - 100}
                : new int[]{height - 100, height});
        // 动画执行时间
        animator.setDuration(200);
        animator.addUpdateListener(animation -> applyHeightAnimation(view, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                super.onAnimationEnd(anim);
                postingsAdapter.notifyItemChanged(position);
            }
        });
        animator.start();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tap shows the join dialog, wrapped in runIfLoggedIn.
        PmGroupRecommendsEntity item = (PmGroupRecommendsEntity) postingsAdapter.getItem(position);
        ActivityLauncher.runIfLoggedIn(context, () -> showPostDialog(item));
    }

    /**
     * Registered as the load-more listener in bindListeners, so a pull-up issues another request
     * for the current type, and showRecommends or showPostings appends the result; it also logs a
     * top-refresh event.
     */
    private void onRefreshTriggered(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (commonType.equals("whole_country")) {
            presenter.loadRecommends();
        } else {
            presenter.loadUniversityGroups(accountId, campusId, commonType);
        }
        EventTracker.onEvent(context, EventTracker.circleTopRefresh);
    }

    private void showPostDialog(PmGroupRecommendsEntity entity) {
        EventTracker.onEvent(context, TextUtils.equals(commonType,
                "whole_country") ? EventTracker.circleClickEnterCircle : EventTracker.schoolCircleClickEnterCircle);
        String accountId = UserManager.getInstance().getUserId();
        // The join entity uses the current user id, read fresh here instead of from the accountId
        // field, plus the group's id and tid.
        new GroupJoinDialog(context, GroupJoinDialog.createEntity(accountId, entity.id, entity.tid))
                .setListener(new GroupJoinDialog.DefaultGroupJoinListener()).show();
    }

    /**
     * Banner 长按
     *
     * @param v
     */
    private boolean onBannerLongClick(View v) {
        onBannerTouched();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * 选择用户
     *
     * @param view
     */
    private void onSelectUserClick(View view) {
        // Logging the event and opening the search screen both happen only through runIfLoggedIn.
        ActivityLauncher.runIfLoggedIn(context, this::trackSchoolSwitch);
    }

    private void onLoadMoreTriggered(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Registered as the refresh listener, so a pull-down runs the full reset in
        // isParentInvisible: clear the list, request again and reload banners.
        isParentInvisible();
        EventTracker.onEvent(context, EventTracker.circleLoadMore);
    }

    private void bindBanners(List<PBannerResultEntity> result) {
        List<PBannerResultEntity> entities = new ArrayList<>();
        // The nationwide type, or a failed load that passes null, gets a first banner with only
        // its type set; server banners follow it. Fewer than two entries turns off ViewPager
        // paging. A campus with one server banner stays fixed, while nationwide with one server
        // banner has two entries and can swipe.
        if (commonType.equals("whole_country") || result == null) {
            PBannerResultEntity wholeNation = new PBannerResultEntity();
            wholeNation.type = commonType;
            entities.add(wholeNation);
        }
        if (result != null) {
            entities.addAll(result);
        }
        banner.a(entities);
        banner.a(true);
        banner.b(true);
        banner.b();
        if (entities.size() < 2) {
            banner.b(false);
            banner.getViewPager().setNoScroll(true);
            banner.d();
        } else {
            banner.getViewPager().setNoScroll(false);
        }
    }

    /**
     * Mutates the caller's list by appending a create_view marker entry at its end, so the entry
     * reaches the adapter together with the batch.
     */
    private void addCreateTopicEntry(List<PmGroupRecommendsEntity> result) {
        PmGroupRecommendsEntity entity2 = new PmGroupRecommendsEntity();
        entity2.isCreateTopicType = "create_view";
        result.add(entity2);
    }

    private void loadIfVisible(String topicKey) {
        // Banners are requested only when the presenter exists and the fragment is the visible
        // page; otherwise the call is dropped, not queued.
        if (presenter != null && getUserVisibleHint()) {
            presenter.loadBanners(topicKey, commonType);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school_page;
    }

    /**
     * Builder-style setter. initArguments replaces this value whenever an arguments bundle is
     * present, so it holds only without one. commonType must be non-null before lazyLoad because
     * equals is called on it without a null check.
     */
    public GroupPostingsFragment setCommonType(String commonType) {
        this.commonType = commonType;
        return this;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void lazyLoad() {
        // Order matters. initArguments sets commonType for initRecyclerView, bindListeners and
        // addBannerHeader need the views and adapter built just before them, and updateSchool
        // stores campusId as topicKey for the banner request.
        initArguments();
        initRecyclerView();
        bindListeners();
        addBannerHeader();
        updateSchool(this.schoolId, this.campusId);
    }

    private void initArguments() {
        // schoolId and accountId are always overwritten from UserManager, so setSchoolId called
        // before lazyLoad does not survive. With a bundle, an empty campusId falls back to the
        // user's university id and an empty type to whole_country; without a bundle, both keep
        // their setter values.
        accountId = UserManager.getInstance().getUserId();
        schoolId = UserManager.getInstance().getUniversityName();
        Bundle bundle = getArguments();
        // 高校对应按钮类型，全国等
        if (bundle != null) {
            commonType = bundle.getString("key_common_type");
            if (TextUtils.isEmpty(campusId)) {
                campusId = UserManager.getInstance().getUniversityId();
            }
            if (TextUtils.isEmpty(commonType)) {
                commonType = "whole_country";
            }
            if (commonType.equals("whole_country")) {
                // add country event tracker
                EventTracker.onEvent(context, EventTracker.circle);
            }
        }
    }

    private void bindListeners() {
        rllSelectUser.setOnClickListener(this::onSelectUserClick);
        srlRefresh.setEnableRefresh(true); //是否启用上拉加载功能
        // A pull-down goes to onLoadMoreTriggered and a pull-up goes to onRefreshTriggered.
        srlRefresh.setOnRefreshListener(this::onLoadMoreTriggered);
        srlRefresh.setOnLoadMoreListener(this::onRefreshTriggered);
    }

    private void initRecyclerView() {
        // Item width is half the screen after 30 dp of spacing: 1080 px at density 3 gives (1080 -
        // 90) / 2 = 495 px. The same value is the full height used by the expand animation.
        int itemWidth = (ScreenUtils.getScreenWidth(context) -
                DensityUtils.dp2px(context, 30)) / 2;
        postingsAdapter = new GroupPostingsListAdapter(itemWidth, R.layout
                .item_group_postings);
        postingsAdapter.setSchoolType(commonType);
        rvSchoolPage.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        if (rvSchoolPage != null && rvSchoolPage.getItemAnimator() != null) {
            // A zero change duration makes the notifyItemChanged calls from the height animation
            // rebind without the default change animation.
            rvSchoolPage.getItemAnimator().setChangeDuration(0L);
        }
        rvSchoolPage.setAdapter(postingsAdapter);
        // The create-group entry goes in before any data, so it is the first grid item.
        addCreateGroupEntry();
        // 登录后首页加载缓存
        if (UserManager.getInstance().isLoggedIn()) {
            loadCachedPostings();
        } else {
            if (commonType.equals("whole_country")) {
                presenter.loadRecommends();
            } else {
                presenter.loadUniversityGroups(accountId, campusId, commonType);
            }
        }

        // Adapter callbacks: create, expand or collapse a card, open a group, and join by name.
        // Only create, open and join are wrapped in runIfLoggedIn.
        postingsAdapter.setListener(new GroupPostingsListAdapter.OnPostingsActionListener() {
            @Override
            public void onCreateTopic() {
                ActivityLauncher.runIfLoggedIn(context, () -> openGroupCreate());
            }

            @Override
            public void onShowPostings(View view1, View view2, View view3, PmGroupRecommendsEntity

                    postItem, int fromPosition) {
                // Toggles isShow. A shown card collapses by growing from itemWidth minus 100 back
                // to itemWidth. A hidden card expands only when it has a pmPostListEntity: view1
                // shrinks and view3 replaces view2.
                if (postItem.isShow) {
                    postItem.isShow = false;
                    animateItemHeight(view1, false, itemWidth, fromPosition);
                } else {
                    if (postItem.pmPostListEntity != null) {
                        postItem.isShow = true;
                        animateItemHeight(view1, true, itemWidth, fromPosition);
                        view3.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        // Rebinds right away, and again when the animation ends.
                        postingsAdapter.notifyItemChanged(fromPosition);
                    }
                }
            }

            @Override
            public void onPostingsClick(PmGroupRecommendsEntity entityO) {
                ActivityLauncher.runIfLoggedIn(context, () -> openGroupInfo(entityO));
            }

            @Override
            public void onNameClick(PmGroupRecommendsEntity entityO) {
                ActivityLauncher.runIfLoggedIn(context, () -> showPostDialog(entityO));
            }

            private void openGroupCreate() {
                EventTracker.onEvent(context, EventTracker.circleAddCircle);
                ActivityLauncher.openGroupCreate(context);
            }

            private void showPostDialog(PmGroupRecommendsEntity entity) {
                EventTracker.onEvent(context, TextUtils.equals(commonType,
                        "whole_country") ? EventTracker.circleClickEnterCircle : EventTracker.schoolCircleClickEnterCircle);
                String accountId = UserManager.getInstance().getUserId();
                new GroupJoinDialog(context, GroupJoinDialog.createEntity(accountId, entity.id, entity
                        .tid))
                        .setListener(new GroupJoinDialog.DefaultGroupJoinListener()).show();
            }

            private void openGroupInfo(PmGroupRecommendsEntity entity) {
                ActivityLauncher.openGroupInfoWithFlagFalse(context, entity.tid, entity.id);
            }
        });

        postingsAdapter.setOnItemClickListener(this::onItemClicked);
    }

    private void loadCachedPostings() {
        // Reads what cachePostings stored under the commonType key and appends its groupRecommends
        // after the create-group entry. tryLoadPosts then runs 100 ms later on the RecyclerView's
        // message queue.
        PmGroupPostingsResultEntity temp = (PmGroupPostingsResultEntity) CacheManager.getInstance().getObject(commonType);
        if (temp != null) {
            List<PmGroupRecommendsEntity> recommends = temp.groupRecommends;
            if (recommends != null && !recommends.isEmpty()) {
                postingsAdapter.addData(recommends);
            }
        }
        rvSchoolPage.postDelayed(this::tryLoadPosts, 100);
    }

    private void addBannerHeader() {
        final View headerView = View.inflate(getContext(), R.layout.header_group_postings_view, null);
        banner = headerView.findViewById(R.id.banner_school);
        banner.setOnLongClickListener(this::onBannerLongClick);
        // The banner sits in an adapter header, so it scrolls with the grid and stays outside
        // getData().
        postingsAdapter.addHeaderView(headerView);
    }

    /**
     * 增加创建群提示
     */
    private void addCreateGroupEntry() {
        // Appends a one-item list to the adapter. The entry is first only when the adapter data is
        // empty at that point, as in initRecyclerView and after the clear in isParentInvisible.
        PmGroupRecommendsEntity entity = new PmGroupRecommendsEntity();
        entity.isCreateTopicType = "create_group";
        List<PmGroupRecommendsEntity> result = new ArrayList<>();
        result.add(0, entity);
        postingsAdapter.addData(result);
    }

    private void requestPosts() {
        // Sends topicKey, which holds the campus id, and the school name.
        presenter.updateUniversity(this.topicKey, this.schoolId);
    }

    private void onBannerTouched() {
    }

    /**
     * Public reset used by pull-down. It resets the presenter, builds the grid if it was never
     * built, clears the items, requests data for the current type, re-adds the create-group entry
     * and reloads banners. It returns this for chaining.
     */
    public GroupPostingsFragment isParentInvisible() {
        presenter.refresh();
        if (postingsAdapter == null) {
            initRecyclerView();
        }
        postingsAdapter.getData().clear();
        postingsAdapter.notifyDataSetChanged();
        if (commonType.equals("whole_country")) {
            presenter.loadRecommends();
        } else {
            presenter.loadUniversityGroups(accountId, campusId, commonType);
        }
        // Added after the load is issued, so it comes before the new items as long as their
        // callback arrives after this method returns.
        addCreateGroupEntry();
        updateSchool(schoolId, campusId);
        return this;
    }

    public GroupPostingsFragment setCampusId(String campusId) {
        this.campusId = campusId;
        return this;
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void showTip(String tip, int type) {
        // Error path: closes the progress dialog and, if the view still exists, resets the banner
        // to its single type-only entry and stops both indicators.
        dismissProgressDialog();
        if (srlRefresh == null) {
            return;
        }
        bindBanners(null);
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void updateSchool(final String schoolId, final String topicKey) {
        this.schoolId = schoolId;
        this.topicKey = topicKey;
        // Posting the banner request to the RecyclerView defers it to a later pass of the main
        // loop, and rvSchoolPage must already be bound.
        rvSchoolPage.post(() -> loadIfVisible(topicKey));
    }

    @Override
    public void showBanners(List<PBannerResultEntity> result) {
        bindBanners(result);
    }

    @Override
    public void showPostings(PmGroupPostingsResultEntity data) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (data.groupRecommends != null) {
            // When getPageSize2() returns 0 and exactly 3 items arrive, a create_view entry is
            // added as a fourth, so 3 groups become 4 grid items.
            if (presenter.getPageSize2() == 0 && data.groupRecommends.size() == 3) {
                addCreateTopicEntry(data.groupRecommends);
            }
            postingsAdapter.addData(data.groupRecommends);
            // Only the first response per instance is cached, under commonType, for the next
            // logged-in start.
            if (!cached) {
                presenter.cachePostings(commonType, data);
                cached = true;
            }
        }
    }

    @Override
    public void dispatchVisibility(boolean userVisibleHint) {
        // Passes the flag straight to setNoMoreData, so true marks the list as having no more data
        // to load.
        srlRefresh.setNoMoreData(userVisibleHint);
    }

    public void isVisibleToUser() {
        if (srlRefresh != null) {
            // Scrolls to the top and posts a programmatic refresh, which runs the pull-down reset.
            // The null check skips this before the views are bound.
            rvSchoolPage.scrollToPosition(0);
            rvSchoolPage.post(this::finishRefresh);
        }
    }

    @Override
    public void showRecommends(List<PmGroupRecommendsEntity> result) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (result != null) {
            if (presenter.getPageSize2() == 0 && result.size() == 3) {
                addCreateTopicEntry(result);
            }
            postingsAdapter.addData(result);
            if (!cached) {
                // Wraps the bare list in a new result entity, so loadCachedPostings reads the same
                // shape that showPostings caches.
                PmGroupPostingsResultEntity postingsResultEntity = new PmGroupPostingsResultEntity();
                postingsResultEntity.groupRecommends = result;
                presenter.cachePostings(commonType, postingsResultEntity);
                cached = true;
            }
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectGroupPostingsFragment(this);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(Result type) {
        // Ignores events while detached. For code 10009, if the user's stored university id is
        // valid and differs from campusId, the fragment switches to that campus and its name and
        // refreshes from the top.
        if (type == null || !isAdded()) {
            return;
        }
        switch (type.getCode()) {
            case 10009:
                String universityId = UserManager.getInstance().getUniversityId();
                if (UserManager.getInstance().isValidUserId(universityId)
                        && !TextUtils.equals(campusId, universityId)) {
                    campusId = UserManager.getInstance().getUniversityId();
                    this.schoolId = UserManager.getInstance().getUniversityName();
                    isVisibleToUser();
                }
                break;
        }
    }

    public GroupPostingsFragment setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public void showDefaultSchoolDialog() {
        // Acts only for logged-in users. With no stored university id, or an id of "0" or "9999",
        // it asks whether to make schoolId the default; confirm triggers updateUniversity, and
        // cancel has no listener. Any other id shows nothing.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(schoolId)) {
            schoolId = UserManager.getInstance().getUniversityName();
        }
        if (TextUtils.isEmpty(UserManager.getInstance().getUniversityId())) {
            showAlertDialog("你已选择" + schoolId + "是否将设置为默认学校", new String[]{"取消",
                    "确定"}, false, new ButtonClickListener[]{null, this::setDefaultSchool});
        } else if ("0".equals(UserManager.getInstance().getUniversityId()) ||
                "9999".equals(UserManager.getInstance().getUniversityId())) {
            showAlertDialog("你已选择" + schoolId + "是否将设置为默认学校", new String[]{"取消",
                    "确定"}, false, new ButtonClickListener[]{null, this::refreshSchoolPosts});
        }
    }
}
