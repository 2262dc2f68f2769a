/*
 * Lets the user search points of interest by keyword in the city passed in the extras, using the
 * AMap PoiSearch service, and returns the chosen place to the caller. Typing runs a silent search,
 * while the keyboard search action runs one that shows a toast when nothing is found. search
 * builds a first-page query, clears the list, reuses one PoiSearch and registers a listener that
 * appends each page and advances the shared query's page number, so load-more fetches the next
 * page. Tapping a row returns its coordinates, title and city name.
 */
package net.pellara.pm.im.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.ClickUtils;

public class LocationSearchActivity extends BaseActivity {
    private String city;
    private EditText etLocation;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    private int currentPage = 0;
    /**
     * A page with at least this many items enables load-more: 20 items allow a next page, 7 end
     * paging.
     */
    private int poiPageSize = 20;
    private Adapter mAdapter;
    private RecyclerView rvLocation;

    /**
     * Category filter passed as the type of every query, with categories separated by '|'.
     */
    private String type = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra leaves city as an empty string rather than null.
        city = extras.getString("key_common_string", "");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_search;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        // This view only leaves the screen, like the back icon; it does not start a search.
        findViewById(R.id.tv_search).setOnClickListener(v -> onBackPressed());

        etLocation = findViewById(R.id.et_location);
        rvLocation = findViewById(R.id.rv_location);

        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = etLocation.getText().toString().trim();
                // Clearing the field runs no search and leaves the previous results on screen.
                if (keyWord.isEmpty()) {
                    return;
                }
                // 对查询的内容直接定位
                searchCity = city;
                // Every edit starts a new search with isAlert false, so no toasts appear while
                // typing.
                search(keyWord, false);
            }
        });

        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Adapter();
        rvLocation.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            KeyboardUtils.hideKeyboard(etLocation);

            PoiItem poiItem = mAdapter.getItem(position);
            if (poiItem == null) {
                return;
            }

            Intent intent = new Intent();
            // The caller reads the coordinates, title and city name under these three keys.
            intent.putExtra("key_common_entity", poiItem.getLatLonPoint());
            intent.putExtra("key_common_string", poiItem.getTitle());
            intent.putExtra("key_common_string_two", poiItem.getCityName());
            setResult(RESULT_OK, intent);
            finish();
        });

        etLocation.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action so the IME does not handle it further.
                searchClick();
                return true;
            }
            return false;
        });


        // The 300 ms delay gives the field time to be laid out before the keyboard is requested.
        etLocation.postDelayed(() -> KeyboardUtils.showKeyboard(etLocation), 300);
    }

    private void search(String keyWord, boolean isAlert) {
        // Every new search restarts from the first page and replaces the query that stale
        // responses are checked against.
        currentPage = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query = new PoiSearch.Query(keyWord, type, searchCity);
        // 设置每页最多返回多少条poiItem
        query.setPageSize(poiPageSize);
        //设置查第一页
        query.setPageNum(currentPage);

        if (currentPage == 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // A single PoiSearch is reused; later searches only swap its query, and the listener is
        // replaced on each call.
        if (poiSearch == null) {
            // 构造 PoiSearch 对象，并设置监听
            poiSearch = new PoiSearch(this, query);
        } else {
            poiSearch.setQuery(query);
        }

        // Load-more reruns the current query, whose page number the listener has already advanced.
        mAdapter.setOnLoadMoreListener(() -> poiSearch.searchPOIAsyn(), rvLocation);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Called first so the loading footer stops even when the request fails.
                mAdapter.loadMoreComplete();
                // Any code other than 1000 ends handling silently, even when isAlert is set.
                if (rCode != 1000)
                    return;
                if (result == null || result.getQuery() == null) {
                    if (isAlert) {
                        showToast("对不起，没有搜索到相关数据！");
                    }
                    return;
                }
                // Responses for an older query, for example from earlier keystrokes, are dropped
                // so they cannot mix into the current list.
                if (!result.getQuery().equals(query)) {
                    return;
                }

                List<PoiItem> poiItems = result.getPois();// 取得本页的poiitem数据，页数从数字0开始
                result.getSearchSuggestionCitys();
                if (poiItems != null && poiItems.size() > 0) {
                    mAdapter.addData(poiItems);
                    // A full page means more may exist, so the page number moves on for the next
                    // load-more call.
                    boolean isEnableLoadMore = poiItems.size() >= poiPageSize;
                    mAdapter.setEnableLoadMore(isEnableLoadMore);
                    if (isEnableLoadMore) {
                        currentPage++;
                        //设置查下一页
                        query.setPageNum(currentPage);
                    }
                } else {
                    if (isAlert) {
                        showToast("对不起，没有搜索到相关数据！");
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Binds each PoiItem's title and snippet into item_location_search rows.
     */
    class Adapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_location_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_address, item.getSnippet());
        }
    }

    /**
     * Set from city before each search and used as the query's search area.
     */
    private String searchCity = "";

    private void searchClick() {
        KeyboardUtils.hideKeyboard(mContext, etLocation);
        // After hiding the keyboard, a repeat within 500 ms is ignored so that no duplicate
        // searches are started.
        if (ClickUtils.isFastClick(500)) {
            return;
        }

        String keyWord = etLocation.getText().toString().trim();
        if (keyWord.isEmpty()) {
            // An empty keyword shows a prompt instead of searching.
            showToast("请输入要查找的地点");
            return;
        }

        // 对查询的内容直接定位
        searchCity = city;
        search(keyWord, true);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(etLocation);
        super.onBackPressed();
    }
}
