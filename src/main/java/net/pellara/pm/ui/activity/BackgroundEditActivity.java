/*
 * Shows background images as rows of three square thumbnails grouped by category, and opens a
 * full-screen pager on the tapped image. The presenter sends data through showBackgrounds, which
 * appends display rows to the adapter and merges each category's full item list into cateItems,
 * keyed by category id. A thumbnail tap becomes a row and a column, and then a flat index into
 * that category's list. The category's URLs are then handed to the image viewer, which opens at
 * that index. Load-more asks the presenter for the next batch, and showProgress and showLoading
 * turn the load-more footer on or off and stop it.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.contract.BackgroundEditContract;
import net.pellara.pm.presenter.BackgroundListPresenter;
import net.pellara.pm.entity.BackgroundEditEntity;
import net.pellara.pm.entity.PmBackgroundEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DensityUtils;

public class BackgroundEditActivity extends MvpBaseActivity<BackgroundListPresenter> implements BackgroundEditContract.View {
    private BackgroundAdapter adapter;
    /**
     * Maps a category id to that category's full item list. A later putAll with the same id
     * replaces the list, so openPreview indexes whatever list arrived last for that category.
     */
    private ArrayMap<Integer, ArrayList<PmBackgroundEntity.ItemsBean>> cateItems = new ArrayMap<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Reused buffer for the URLs handed to the viewer. It is cleared and refilled on every
     * collectUrls call instead of being allocated anew.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Thumbnails per row. This must match the three image views bound in each row, because
     * openPreview computes row * columns + column.
     */
    private int columns = 3;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_background_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Both gestures start disabled. Load-more is turned on only when the presenter calls
        // showProgress(true).
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView recyclerView = findViewById(R.id.rv_background);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BackgroundAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Fetches the first batch, whose results arrive through showBackgrounds.
        presenter.reload();
    }

    @Override
    protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }

        // An event with code 10010 closes this screen. Other codes are ignored.
        if (result.getCode() == 10010) {
            finish();
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showBackgrounds(ArrayMap<Integer, ArrayList<PmBackgroundEntity.ItemsBean>> data, List<BackgroundEditEntity> list) {
        // The per-category lists feed preview indexing, while the display rows are appended after
        // the existing ones. Repeated calls therefore extend the list rather than replace it.
        cateItems.putAll(data);
        adapter.addData(list);
    }

    static class BackgroundAdapter extends BaseQuickAdapter<BackgroundEditEntity, BaseViewHolder> {
        /**
         * Side of each square thumbnail: the screen width minus 101 dp, split three ways. For
         * example, a 1080 px screen at density 3 gives (1080 - 303) / 3 = 259 px. It is computed
         * once per adapter instance.
         */
        int itemWidth = (AppUtils.screenWidth - DensityUtils.dp2px(PApplication.getInstance(), 101)) / 3;

        public BackgroundAdapter() {
            super(R.layout.item_user_background);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BackgroundEditEntity item) {
            bindItem(baseViewHolder, item);
        }

        private void applyImageSize(ImageView view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A view that has no layout params yet gets a plain LayoutParams, so the size can
            // still be applied.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
            }
            layoutParams.width = layoutParams.height = itemWidth;
            view.setLayoutParams(layoutParams);
        }

        protected void bindItem(BaseViewHolder holder, BackgroundEditEntity item) {
            holder.setText(R.id.tv_title, item.title);
            // The spacer is hidden when the row has a title and shown when the title is empty.
            holder.setGone(R.id.space, !TextUtils.isEmpty(item.title));

            ImageView iv1 = holder.getView(R.id.iv_1);
            ImageView iv2 = holder.getView(R.id.iv_2);
            ImageView iv3 = holder.getView(R.id.iv_3);
            applyImageSize(iv1);
            applyImageSize(iv2);
            applyImageSize(iv3);

            // Each slot loads its image or, when the slot is empty, clears the Glide request so a
            // recycled holder does not keep the previous row's picture.
            if (item.res_1 != null) {
                GlideApp.with(mContext).load(item.res_1.url).into(iv1);
            } else {
                GlideApp.with(mContext).clear(iv1);
            }
            if (item.res_2 != null) {
                GlideApp.with(mContext).load(item.res_2.url).into(iv2);
            } else {
                GlideApp.with(mContext).clear(iv2);
            }
            if (item.res_3 != null) {
                GlideApp.with(mContext).load(item.res_3.url).into(iv3);
            } else {
                GlideApp.with(mContext).clear(iv3);
            }

            // Registers the three images for child clicks, which the activity routes to
            // onItemChildClick.
            holder.addOnClickListener(R.id.iv_1);
            holder.addOnClickListener(R.id.iv_2);
            holder.addOnClickListener(R.id.iv_3);
        }
    }

    /**
     * Asks the presenter for the next batch. showLoading later stops the footer.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadBackgrounds();
    }

    @Override
    public void showProgress(boolean showRefresh) {
        refreshLayout.setEnableLoadMore(showRefresh);
    }

    @Override
    public void showLoading() {
        refreshLayout.finishLoadMore();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int row;
        // Reads the item through the activity's adapter field, not the parameter. A null item ends
        // the tap without action.
        BackgroundEditEntity item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }

        row = item.row;
        int column = -1;
        // Maps the tapped view to column 0, 1 or 2. Any other view leaves -1 and is ignored.
        switch (view.getId()) {
            case R.id.iv_1:
                column = 0;
                break;
            case R.id.iv_2:
                column = 1;
                break;
            case R.id.iv_3:
                column = 2;
                break;
        }

        if (column == -1) {
            return;
        }

        openPreview(row, column, item.cateId);
    }

    private ArrayList<String> collectUrls(ArrayList<PmBackgroundEntity.ItemsBean> items) {
        // Clears the shared buffer first so URLs from a previous preview are not carried over.
        urls.clear();
        for (PmBackgroundEntity.ItemsBean item : items) {
            urls.add(item.url);
        }

        return urls;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openPreview(int row, int column, int cateId) {
        ArrayList<PmBackgroundEntity.ItemsBean> items = cateItems.get(cateId);
        if (items == null) {
            return;
        }

        // Flat index within the category. For example, row 2 and column 1 give 2 * 3 + 1 = 7.
        // Slots at or past the end of the category's list do nothing.
        int position = row * columns + column;
        if (position < items.size()) {
            // Passes every URL of the category, 0, and the tapped index to the launcher.
            ActivityLauncher.openBgImageDisplay(mContext, collectUrls(items), 0, position);
        }
    }
}
