/*
 * Searches the members of one circle, whose id arrives under key_common_string, and shows the
 * matches in a five-column grid. A keyboard search with non-empty text calls the presenter, which
 * answers with showMembers or showEmpty; tapping a member opens that user's profile.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupMemberContract;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.GroupMemberSearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupAllMemberListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;

/**
 * 搜索圈子成员
 */
public class FindGroupMemberActivity extends MvpBaseActivity<GroupMemberSearchPresenter> implements GroupMemberContract.View {

    private SearchItemView itemSearch;
    private TextView tvSearchEmpty;
    private GroupAllMemberListAdapter adapter;
    /**
     * Circle id from the extras, sent with every search.
     */
    private String groupId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_group_member;
    }

    @Override
    protected void initViewsAndEvents() {
        itemSearch = findViewById(R.id.item_search);
        tvSearchEmpty = findViewById(R.id.tv_search_empty);
        RecyclerView rvGroupMember = findViewById(R.id.rv_group_member);
        // The adapter starts without data; each search result replaces its contents.
        adapter = new GroupAllMemberListAdapter(R.layout.item_group_all_member_list);
        rvGroupMember.setLayoutManager(new GridLayoutManager(this, 5));
        rvGroupMember.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onMemberClick);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Searches only on the IME search action with text present; returning false keeps the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText())) {
            presenter.searchMembers(groupId, v.getText().toString(), "");
        }
        return false;
    }

    private void onMemberClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item at the clicked position is ignored.
        PmGroupMemberEntity member = (PmGroupMemberEntity) adapter.getItem(position);
        if (member != null) {
            ActivityLauncher.openUserInfo(mContext, member.userId);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("", false, false);
    }

    @Override
    public void showMembers(List<PmGroupMemberEntity> members) {
        // The grid is replaced, not appended to; a null or empty list shows the empty text.
        adapter.setNewData(members);
        tvSearchEmpty.setVisibility(members == null || members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // Hides the dialog, clears the grid and shows the empty text.
        hideLoadingDialog();
        adapter.setNewData(null);
        tvSearchEmpty.setVisibility(View.VISIBLE);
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
