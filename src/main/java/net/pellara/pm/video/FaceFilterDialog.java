/*
 * Shows the filters from BeautyDataSource.getFilterItems in a horizontal RecyclerView inside a
 * dialog that cannot be cancelled. A tap hands the chosen Filter to the registered listener and
 * moves the selection marker. The adapter draws each row's marker views by comparing the row's
 * layout position with the dialog's selectedPosition field, so that one int is the only selection
 * state the dialog keeps.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;

public class FaceFilterDialog extends BaseDialog<FaceFilterDialog> {

  private FaceFilterAdapter adapter;
  private FaceFilterSelectListener listener;
  private int selectedPosition = 0;
  private RecyclerView recyclerView;

  public FaceFilterDialog(Context context) {
    super(context);
  }

  @Override
  public View createView() {
    View view = View.inflate(context, R.layout.dialog_filter, null);
    // initView uses this field, so createView must run before initView.
    recyclerView = view.findViewById(R.id.rv_filter);
    return view;
  }

  @Override
  public void initView(View view) {
    super.initView(view);

    setCancelable(false);

    List<com.faceunity.entity.Filter> filterList = BeautyDataSource.getFilterItems();

    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    adapter = new FaceFilterAdapter(R.layout.item_filter);
    recyclerView.setAdapter(adapter);
    adapter.setNewData(filterList);
    // The lambda forwards to onItemClicked, which reads the item from this dialog's own adapter
    // field and not from the adapter passed in.
    adapter.setOnItemClickListener((adapter1, view2, position) -> {
      onItemClicked(adapter1, view2, position);
    });
  }

  /**
   * The listener is told about every tap, including a tap on the row that is already selected.
   * With no listener set, a tap only moves the marker.
   */
  private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    com.faceunity.entity.Filter filter = (com.faceunity.entity.Filter) this.adapter.getItem(position);

    if (filter != null && listener != null) {
      listener.onBeautyTagClick(filter);
    }

    // Saves the old index before overwriting it, then refreshes both rows. For example, with 0
    // selected, a tap on 3 sets the field to 3 and rebinds rows 3 and 0, so the marker appears on
    // row 3 and leaves row 0.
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
  private class FaceFilterAdapter extends BaseQuickAdapter<com.faceunity.entity.Filter, BaseViewHolder> {

    FaceFilterAdapter(int layoutResId) {
      super(layoutResId);
    }

    protected void convertFaceFilter(BaseViewHolder holder, com.faceunity.entity.Filter item) {

      holder.setText(R.id.tv_filter_name, item.description());

      Glide.with(mContext).load(Integer.valueOf(item.resId())).into((ImageView) holder.getView(R.id.iv_filter_img));

      // In BaseViewHolder, setGone shows the view when the flag is true and sets it to GONE
      // otherwise, so both markers are visible only on the selected row.
      holder.setGone(R.id.iv_select, holder.getLayoutPosition()== selectedPosition);
      holder.setGone(R.id.tv_filter_bg, holder.getLayoutPosition() == selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.faceunity.entity.Filter item) {
      convertFaceFilter(helper, item);
    }
  }

  public void setOnBeautyTagClickListener(FaceFilterSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onDetach() {

  }

  public interface FaceFilterSelectListener {
    void onBeautyTagClick(com.faceunity.entity.Filter filterEntity);
  }
}
