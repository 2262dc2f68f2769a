/*
 * Searches universities by keyword with paged loading and returns the chosen one to the caller. A
 * keyboard search stores the keyword, clears the list, resets the presenter's paging through
 * loadFirstPage and loads the first page; load-more gestures fetch further pages with the same
 * keyword. Pages arrive through showUniversities, and dispatchVisibility tells the list when
 * nothing is left. Tapping a school with an id sets RESULT_OK with its name and id and closes the
 * screen.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.UniversityContract;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.SearchSchoolAdapter;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.UniversityInfo;

/**
 * 搜索学校, 选中后返回学校名 (key_common_string) 和 id (key_common_id)
 */
public class FindSchoolActivity extends MvpBaseActivity<UniversityPresenter> implements UniversityContract.View {

    private SearchItemView itemSearch;
    private TextView tvSearchEmpty;
    private SmartRefreshLayout srlRefresh;
    private SearchSchoolAdapter schoolAdapter;
    /**
     * Keyword of the current search, reused by load-more; null until the first search.
     */
    private String keyword;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_school;
    }

    @Override
    protected void initViewsAndEvents() {
        itemSearch = findViewById(R.id.item_search);
        tvSearchEmpty = findViewById(R.id.tv_search_empty);
        srlRefresh = findViewById(R.id.srl_refresh);
        RecyclerView rvSchool = findViewById(R.id.rv_school);
        schoolAdapter = new SearchSchoolAdapter(R.layout.item_school_list);
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        rvSchool.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(this::onSchoolClick);
        // Pull-to-refresh is off; only load-more is used.
        srlRefresh.setEnableRefresh(false);
        // Each load-more asks for the next page with the stored keyword and the same "3" argument
        // as the first load.
        srlRefresh.setOnLoadMoreListener(layout -> presenter.loadUniversities(keyword, "3"));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText())) {
            keyword = v.getText().toString();
            // The adapter gets the keyword too, for use when it draws rows.
            schoolAdapter.setKeyword(keyword);
            schoolAdapter.setNewData(null);
            // The list is cleared and paging reset before the request, because showUniversities
            // only appends and a new keyword must start from the first page.
            presenter.loadFirstPage();
            presenter.loadUniversities(keyword, "3");
        }
        return false;
    }

    private void onSchoolClick(BaseQuickAdapter adapter, View view, int position) {
        UniversityInfo school = schoolAdapter.getItem(position);
        // Schools without an id are ignored and the screen stays open.
        if (school == null || TextUtils.isEmpty(school.getId())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_common_string", school.getName());
        intent.putExtra("key_common_id", school.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUniversities(List<UniversityInfo> universities) {
        // Ends the load-more indicator whether or not a page came back.
        srlRefresh.finishLoadMore();
        if (universities != null) {
            schoolAdapter.addData(universities);
        }
        // The empty text follows the whole accumulated list, not just this page.
        tvSearchEmpty.setVisibility(schoolAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCityUniversities(ListCityUniversityResponse response) {
    }

    @Override
    public void showToast(String message) {
        // Only ends the load-more indicator; the message itself is not shown here.
        srlRefresh.finishLoadMore();
    }

    @Override
    public void dispatchVisibility(boolean noMore) {
        // Passed straight to the refresh layout's no-more-data state.
        srlRefresh.setNoMoreData(noMore);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    /**
     * Injection through the activity component sets the presenter.
     */
    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }
}
