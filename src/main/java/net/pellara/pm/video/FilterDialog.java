/*
 * Lists the filters given through setFilters in a horizontal RecyclerView inside a dialog that
 * cannot be cancelled, and reports taps by filter name and position. initView copies the array
 * into filterList, so setFilters must be called before initView; a later call has no effect on the
 * list shown. Selection is held in one int, selectedPosition, which the adapter compares with each
 * row's layout position to show or hide the marker views.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;

/**
 * @description: 滤镜
 */

public class FilterDialog extends BaseDialog<FilterDialog>{

    private FilterAdapter adapter;
    private FilterSelectListener listener;
    /**
     * Read only once, in initView; null or empty leaves the dialog with an empty list.
     */
    private PLBuiltinFilter[] filters;
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    private List<PLBuiltinFilter> filterList;

    public FilterDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.dialog_filter, null);
        recyclerView = view.findViewById(R.id.rv_filter);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        setCancelable(false);

        filterList = new ArrayList<>();

        // Copies the array element by element in its own order, so the list position of each
        // filter matches its array index.
        if ( filters != null && filters.length > 0) {
            for (PLBuiltinFilter filter : filters) {
                filterList.add(filter);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(R.layout.item_filter);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(filterList);
        adapter.setOnItemClickListener((adapter1, view2, position) -> {
            onItemClicked(adapter1, view2, position);
        });
    }

    /**
     * The listener receives the filter's name and the tapped position, and is called even when the
     * tapped row is already selected.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        PLBuiltinFilter filter = (PLBuiltinFilter) this.adapter.getItem(position);

        if (filter != null && listener != null) {
            listener.onBeautyTagClick(filter.getName(), position);
        }

        // Refreshes both the newly selected row and the previously selected one. For example,
        // moving from 2 to 5 rebinds rows 5 and 2.
        if (this.selectedPosition != position) {
            int selectedPosition = this.selectedPosition;
            this.selectedPosition = position;
            this.adapter.notifyItemChanged(this.selectedPosition);
            this.adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 适配器
     */
    private class FilterAdapter extends BaseQuickAdapter<PLBuiltinFilter, BaseViewHolder> {

        FilterAdapter(int layoutResId) {
            super(layoutResId);
        }

        protected void convertFilter(BaseViewHolder holder, PLBuiltinFilter item) {

            // The label comes from the row's layout position, not from the filter itself, so
            // reordering the filters changes which filter gets which label.
            holder.setText(R.id.tv_filter_name, RichTextUtils.getMoodWord(holder.getLayoutPosition()));

            // Decodes the thumbnail from the app's assets on each bind. On IOException the stack
            // trace is printed and no image is set for this bind.
            try {
                holder.setImageBitmap(R.id.iv_filter_img, BitmapFactory.decodeStream(mContext.getAssets().open(item.getAssetFilePath())));
            } catch (IOException e) {
                e.printStackTrace();
            }

            holder.setGone(R.id.iv_select, holder.getLayoutPosition()== selectedPosition);
            holder.setGone(R.id.tv_filter_bg, holder.getLayoutPosition() == selectedPosition);
        }

        @Override
        protected void convert(BaseViewHolder helper, PLBuiltinFilter item) {
            convertFilter(helper, item);
        }
    }

    public void setOnBeautyTagClickListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the caller's array without copying it; the contents are read once, when
     * initView builds filterList.
     */
    public void setFilters(PLBuiltinFilter[] filters) {
        this.filters = filters;
    }

    @Override
    public void onDetach() {

    }

    public interface FilterSelectListener {
        void onBeautyTagClick(String name, int position);
    }
}
