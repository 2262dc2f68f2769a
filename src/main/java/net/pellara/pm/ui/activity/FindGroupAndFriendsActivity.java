/*
 * Searches people and circles by keyword and builds one section per result type, each with a
 * title, its own list and a link to the full search for that type. A keyboard search clears the
 * old sections and asks the presenter for results with offset 0 and the searchType from the
 * extras. The callbacks showContacts, with a module number, and showGroupList each add a section
 * when their result is non-empty, and showProgress shows the empty text whenever no section
 * exists. Tapping a row opens the user or circle through protected methods that subclasses can
 * override.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FriendsAdapter;
import net.pellara.pm.ui.adapter.SearchGroupListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;

/**
 * 搜索好友、关注、粉丝和圈子, 每类显示前几条, 查看更多进入该类的搜索
 */
public class FindGroupAndFriendsActivity extends MvpBaseActivity<ShareDispatchPresenter>
        implements FeedGroupRecommendContract.View {

    /**
     * 搜索类型, 7 时不搜索圈子
     */
    protected int searchType;
    /**
     * Keyword of the last accepted search; each section copies it when built, for its more link.
     */
    private String keyword;

    private SearchItemView itemSearch;
    private LinearLayout llSearchResult;
    private TextView tvSearchEmpty;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once from the extras and passed unchanged to every search.
        searchType = extras.getInt("key_common_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_group_and_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        itemSearch = findViewById(R.id.item_search);
        llSearchResult = findViewById(R.id.ll_search_result);
        tvSearchEmpty = findViewById(R.id.tv_search_empty);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * Returning false leaves the key event to the default editor handling after the search starts.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(v.getText().toString());
        }
        return false;
    }

    private void search(String keyword) {
        // An empty keyword does nothing, so the previous results stay shown.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        // Old sections are removed before the request so results for a new keyword are not mixed
        // with the last ones; the empty text stays hidden until showProgress checks again.
        llSearchResult.removeAllViews();
        tvSearchEmpty.setVisibility(View.GONE);
        presenter.loadSearchResults(keyword, 0, searchType);
    }

    /**
     * 一类结果: 标题、列表和查看更多
     */
    private void addSection(int module, BaseQuickAdapter adapter) {
        // Inflated against the result container without attaching, so it takes that parent's
        // layout params and addView appends it in the order the callbacks arrive.
        View section = LayoutInflater.from(mContext).inflate(R.layout.item_search_section, llSearchResult, false);
        TextView tvTitle = section.findViewById(R.id.tv_section_title);
        RecyclerView rvSection = section.findViewById(R.id.rv_section);
        // Modules 2, 3 and 4 get the people titles; any other value, such as the 5 used for
        // circles, is titled as circles.
        tvTitle.setText(module == 2 ? "好友" : module == 3 ? "关注" : module == 4 ? "粉丝" : "圈子");
        rvSection.setLayoutManager(new LinearLayoutManager(mContext));
        rvSection.setAdapter(adapter);
        // The keyword is copied now so the more link searches the words this section was built
        // for.
        final String key = keyword;
        section.findViewById(R.id.tv_section_more).setOnClickListener(v -> onSearchResult(module, key));
        llSearchResult.addView(section);
    }

    /**
     * 查看更多
     *
     * @param page 结果类型 2好友 3关注 4粉丝 5圈子
     */
    protected void onSearchResult(int page, String key) {
        // Opens the full list with the section's keyword and its module number as the page.
        ActivityLauncher.openFriends(mContext, key, page);
    }

    protected void openGroup(PGroupEntity entity) {
        ActivityLauncher.openGroupInfo(mContext, entity.tid, entity.id, false);
    }

    protected void openUserProfile(PmContactsUserInfoResultEntity entity) {
        ActivityLauncher.openUserInfo(mContext, entity.id);
    }

    @Override
    public void showContacts(PmContactsResultEntity result, int module) {
        // Empty or missing results add no section, so a type with no matches is simply left out.
        if (result == null || result.data == null || result.data.isEmpty()) {
            return;
        }
        // Follow controls are hidden in these search rows.
        FriendsAdapter adapter = new FriendsAdapter(R.layout.item_friends, result.data).setHideAttention(true);
        // The clicked entity is read from the adapter at click time by position.
        adapter.setOnItemClickListener((a, v, position) -> openUserProfile((PmContactsUserInfoResultEntity) a.getItem(position)));
        addSection(module, adapter);
    }

    @Override
    public void showGroupList(PGroupListEntity groupList) {
        if (groupList == null || groupList.pGroupEntities == null || groupList.pGroupEntities.isEmpty()) {
            return;
        }
        SearchGroupListAdapter adapter = new SearchGroupListAdapter(R.layout.item_group_list, groupList.pGroupEntities);
        adapter.setOnItemClickListener((a, v, position) -> openGroup((PGroupEntity) a.getItem(position)));
        // Circles always use module 5, which the more link then passes on as the page.
        addSection(5, adapter);
    }

    @Override
    public void showProgress(boolean isProgress) {
        // The argument is ignored: the empty text depends only on whether any section exists at
        // the time of the call.
        tvSearchEmpty.setVisibility(llSearchResult.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The remaining contract callbacks are not used by this search screen and do nothing.
     */
    @Override
    public void showFeedUsers(List<PmFeedUserEntity> users) {
    }

    @Override
    public void showTagCounts(Map<String, Integer> datas) {
    }

    @Override
    public void showCount(int size) {
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> datas) {
    }

    @Override
    public void showLoadMore(boolean isLoading) {
    }

    @Override
    protected View getLoadingTargetView() {
        // No target view is given for the base loading view.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void createPresenter() {
        // Injection through the activity component sets the presenter.
        buildActivityComponent().inject(this);
    }
}
