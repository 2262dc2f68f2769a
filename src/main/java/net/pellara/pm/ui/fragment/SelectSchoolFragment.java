/*
 * Lets the user pick a university from a list grouped by city: a vertical tab strip lists city
 * names, and the list beside it shows the universities of the selected city. initViews wires the
 * views and registers the tab listener, then asks the presenter for data; the response reaches
 * showCityUniversities, which stores the cities and fills the tabs. Picking a school with a name
 * and id returns both to SchoolListActivity as its result and closes it. A hint dialog can appear
 * on entry when the arguments ask for it and a stored preference allows it.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.UniversityContract;
import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.SchoolListActivity;
import net.pellara.pm.ui.adapter.SchoolAdapter;
import net.pellara.pm.ui.adapter.TextPagerAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.VerticalTabLayout;
import net.pellara.pm.widget.dialog.SelectSchoolDialog;
import net.pellara.pm.widget.util.TabView;
import net.pellara.proto.entity.ListCityUniversity;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.ListUniversity;
import net.pellara.proto.entity.UniversityInfo;

/**
 * 选择学校界面
 */
public class SelectSchoolFragment extends MvpBaseFragment<UniversityPresenter> implements UniversityContract.View {
    private static final String TAG = "SelectSchoolFragment";

    @BindView(R.id.rl_school_list)
    RecyclerView rlSchoolList;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout itemSearch;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vtl_province)
    VerticalTabLayout verticalTabLayout;

    private TextPagerAdapter tabAdapter;

    private SchoolAdapter schoolAdapter;
    /**
     * Read from the arguments; when false the hint dialog is never created.
     */
    private boolean showDialog = false;
    private SelectSchoolDialog schoolDialog;
    /**
     * Cities from the last response; tab positions index into this list, and it stays null until
     * data arrives.
     */
    private List<ListCityUniversity> cities;
    /**
     * Reused buffer holding the selected city's universities, handed to the adapter on each tab
     * change.
     */
    private List<ListUniversity> universities;

    /**
     * Reads the key_common_boolean argument and, when it is true, builds the hint dialog and tries
     * to show it.
     */
    private void isParentInvisible() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            showDialog = bundle.getBoolean("key_common_boolean");
        }
        if (showDialog) {
            schoolDialog = new SelectSchoolDialog(context);
            showSchoolDialog();
        }
    }

    private void showSchoolDialog() {
        if (showDialog && schoolDialog != null) {
            // The preference defaults to true, so the dialog appears unless false has been stored
            // under this key.
            if (SpHelper.getBoolean("show_select_school_dialog", true)) {
                schoolDialog.show();
            }
        }

    }

    private void onSearchClick(@SuppressWarnings("unused") View v) {
        ActivityLauncher.openFindSchool(context, 20000);
    }

    private void onTitleBarAction(@SuppressWarnings("unused") View v, int position, @SuppressWarnings("unused") String name) {
        // Only the title bar action at position 2 is handled; it closes the hosting activity.
        if (position == 2 && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListUniversity university = (ListUniversity) schoolAdapter.getData().get(position);
        // Rows with no university, an empty name or an empty id are ignored, so the caller never
        // receives a half-filled result.
        if (university == null || TextUtils.isEmpty(university.getName())) {
            return;
        }
        if (TextUtils.isEmpty(university.getId())) {
            return;
        }
        // The result is set only when this fragment sits in a SchoolListActivity; in any other
        // host the click does nothing.
        if (context instanceof SchoolListActivity) {
            SchoolListActivity activity = (SchoolListActivity) context;
            Intent intent = new Intent();
            intent.putExtra("key_common_string", university.getName());
            intent.putExtra("key_common_id", university.getId());
            activity.setResult(Activity.RESULT_OK, intent);
            ((SchoolListActivity) context).finish();
        }
    }

    private void initSearch() {
        itemSearch.setOnClickListener(this::onSearchClick);
    }

    private void initRecycler() {
        titleBar.setListener(this::onTitleBarAction);
        tabAdapter = new TextPagerAdapter(context);
        schoolAdapter = new SchoolAdapter(R.layout.item_school_list);
        rlSchoolList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlSchoolList.setAdapter(schoolAdapter);

        schoolAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void initRefresh() {
        // Both pull-to-refresh and load-more are off; the layout is still used so a pending
        // refresh can be finished when a response arrives.
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void showToast(@SuppressWarnings("unused") String msg) {
        // The message is not shown; the call only ends any refresh in progress, and does nothing
        // once the views are gone.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.finishRefresh();
    }

    @Override
    public void showUniversities(List<UniversityInfo> entities) {

    }

    @Override
    public void showCityUniversities(ListCityUniversityResponse entities) {
        // A null layout means the views are gone, so the response is dropped.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.finishRefresh();
        // A response with no city list leaves the current tabs and schools as they are. Otherwise
        // the school list and tabs are cleared and rebuilt from the new cities, and the tab
        // listener fills the schools when a tab is selected.
        if (entities.getUniversities() != null) {
            schoolAdapter.getData().clear();
            tabAdapter.clearItems();
            cities = entities.getUniversities();
            tabAdapter.addItems(getCityNames(entities.getUniversities()));
            verticalTabLayout.setTabAdapter(tabAdapter);
            verticalTabLayout.getmTabStrip();
        }
    }

    @Override
    public void dispatchVisibility(boolean isVisibleToUser) {

    }

    /**
     * Maps each city to its name in order, so tab position i matches cities.get(i).
     */
    private List<String> getCityNames(@SuppressWarnings("SameParameterValue") List<ListCityUniversity> data) {
        List<String> names = new ArrayList<>();
        for (ListCityUniversity university : data) {
            names.add(university.getName());
        }
        return names;
    }


    /**
     * Registers the tab listener; initViews calls this before data is requested.
     */
    private void isVisibleToUser() {
        universities = new ArrayList<>();
        verticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabView tab, int position) {
                // Selections made before the first response are ignored.
                if (cities == null) {
                    return;
                }

                // A city with universities replaces the shown list; a city whose list is null or
                // empty clears the shown schools.
                if (cities.get(position).getUniversities() != null && !cities.get(position).getUniversities().isEmpty()) {
                    universities.clear();
                    universities.addAll(cities.get(position).getUniversities());
                    if (universities.size() > 0) {
                        schoolAdapter.replaceData(universities);
                    }
                } else {
                    schoolAdapter.getData().clear();
                    schoolAdapter.notifyDataSetChanged();
                }
            }

            @SuppressWarnings("unused")
            @Override
            public void onTabReselected(TabView tab, int position) {
                //重复选择
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_school;
    }

    @Override
    protected void initViews() {
        isParentInvisible();
        initRefresh();
        initRecycler();
        initSearch();
        isVisibleToUser();
        // Data is requested last, once the views and tab listener are in place.
        presenter.loadUniversities("", "3");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectSelectSchoolFragment(this);
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only logs the new hidden state; hiding or showing does not reload or clear anything.
        super.onHiddenChanged(hidden);
        LogUtils.logDebug(TAG, "onHiddenChanged:" + hidden);
    }
}
