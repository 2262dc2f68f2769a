/*
 * Shows a bottom sheet grid of effects in which the user ticks items and deletes them after a
 * confirmation dialog. onViewCreated builds the five-column grid and an EffectListPresenter, whose
 * loaded list arrives in showEffects. Clicks on the three text buttons go through onClick to
 * cancel, select all or confirm. selectedCount mirrors the adapter's per-position selected flags
 * and drives the delete label, so each path that changes a flag also adjusts the count. Ids of
 * deleted items collect in selectedIds and go to the OnDeletedListener once, when the sheet is
 * dismissed.
 */
package net.pellara.pm.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.EffectListContract;
import net.pellara.pm.presenter.EffectListPresenter;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.ui.adapter.PropsSelectAdapter;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.TransparentBottomSheetDialog;
import net.pellara.pm.widget.dialog.CommonAlertDialog;

public class PropsDeleteFragment extends BottomSheetDialogFragment implements EffectListContract.View, View.OnClickListener {

    /**
     * Count of ticked positions, kept in step with the adapter's flags by toggleSelect, selectAll
     * and deleteSelected rather than recomputed.
     */
    private int selectedCount = 0;
    /**
     * Set once any item is removed and never reset, so onDismiss knows whether to notify the
     * listener.
     */
    private boolean hasDeleted = false;
    private OnDeletedListener deletedListener;

    private TextView tvDelete;
    private TextView tvCancel;
    private TextView tvSelectAll;

    private RecyclerView recyclerView;
    private PropsSelectAdapter propsAdapter;
    private Context context;

    /**
     * Collects the dbId of every item removed while the sheet is open, across several delete
     * rounds; being a set, each id is reported once.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    private EffectListContract.Presenter presenter;

    private void toggleSelect(BaseQuickAdapter adapter, View view, int pos) {
        boolean isSelected = propsAdapter.isSelected(pos);
        // The counter moves by one in the direction of the new state before the flag is flipped.
        if (isSelected) {
            selectedCount--;
        } else {
            selectedCount++;
        }
        propsAdapter.setSelected(pos, !isSelected);
        propsAdapter.notifyItemChanged(pos);

        updateDeleteText();
    }

    /**
     * With 3 items ticked the label reads the delete word followed by （3）; at zero it shows the
     * bare word.
     */
    private void updateDeleteText() {
        tvDelete.setText(selectedCount == 0 ? "删除" : "删除（" + selectedCount + "）");
    }

    private void selectAll() {
        int totalCount = propsAdapter.getData().size();
        // Nothing happens when every item is already ticked. Otherwise all positions are marked,
        // including those already ticked: 7 items with 3 ticked gives a count of 7 and one range
        // refresh over positions 0 to 6.
        if (totalCount == selectedCount) {
            return;
        }
        selectedCount = totalCount;
        for (int i = 0; i < selectedCount; i++) {
            propsAdapter.setSelected(i, true);
        }
        propsAdapter.notifyItemRangeChanged(0, selectedCount);
        updateDeleteText();
    }

    private void confirmDelete() {
        // Deleting with nothing ticked only shows a two-second toast and opens no dialog.
        if (selectedCount == 0) {
            ToastUtils.showToastWithContext(context, "请选择要删除的道具", 2000);
            return;
        }

        CommonAlertDialog dialog = new CommonAlertDialog(context);
        // The first button dismisses the dialog and the second runs deleteSelected; tapping
        // outside or pressing back also closes it.
        dialog
                .setContent("确定删除所选中的道具")
                .setButtonTexts("取消", "确定")
                .setButtonListeners(new ButtonClickListener[]{dialog::dismiss, this::deleteSelected});
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Splits the list into kept and removed items in one pass. Each removed item has its flag
     * cleared, its id recorded, applyEffect called with its id and its bundle directory deleted
     * from disk; kept items form the new list in their original order.
     */
    private void deleteSelected() {
        List<PmEffectEntity> oldData = propsAdapter.getData();
        List<PmEffectEntity> newData = new ArrayList<>();
        for (int i = 0; i < oldData.size(); i++) {
            PmEffectEntity data = oldData.get(i);
            if (propsAdapter.isSelected(i)) {
                propsAdapter.setSelected(i, false);
                selectedIds.add(data.dbId);
                presenter.applyEffect(data.dbId);
                FileUtils.deleteRecursively(new File(data.bundlePath));
                hasDeleted = true;
            } else {
                newData.add(data);
            }
        }

        // The adapter takes the new list before the old one is emptied; if nothing is left, the
        // empty state replaces the grid.
        propsAdapter.setNewData(newData);
        oldData.clear();
        if (propsAdapter.getItemCount() == 0) {
            showEmptyView();
        }

        // Every ticked item was removed, so the counter returns to zero and the label drops its
        // number.
        selectedCount = 0;
        updateDeleteText();
    }

    /**
     * Swaps in an empty-state layout and greys out and disables the delete and select-all buttons
     * so neither can act on an empty list.
     */
    private void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.view_props_delete_empty, null);
        propsAdapter.setEmptyView(emptyView);

        tvDelete.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
        tvDelete.setEnabled(false);

        tvSelectAll.setTextColor(getResources().getColor(R.color.color_999999));
        tvSelectAll.setEnabled(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the Context saved in onAttach, which runs before the dialog is created.
        return new TransparentBottomSheetDialog(context, R.style.TransparentBottomSheetStyle);
    }

    public void show(android.support.v4.app.FragmentManager fm) {
        show(fm, "propsDelete");
    }

    @Override
    public void showEffects(List<PmEffectEntity> entities) {
        // A null or empty result clears the adapter and shows the empty state; otherwise the
        // loaded list replaces the current data.
        if (entities == null || entities.size() == 0) {
            propsAdapter.setNewData(null);
            showEmptyView();
        } else {
            propsAdapter.replaceData(entities);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    public interface OnDeletedListener {
        void onDeleted(Integer[] ids);
    }

    public void setOnDeletedListener(OnDeletedListener listener) {
        deletedListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            dismiss();
        } else if (v == tvSelectAll) {
            selectAll();
        } else if (v == tvDelete) {
            confirmDelete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_props_delete, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter created in onViewCreated so it stops calling back into this view.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.logError("propsDelete", "onDismiss()");

        // Reporting waits until dismissal so the listener gets all deleted ids at once; with no
        // deletion or no listener, nothing is sent.
        if (hasDeleted) {
            if (deletedListener != null) {
                deletedListener.onDeleted(selectedIds.toArray(new Integer[selectedIds.size()]));
                LogUtils.logError("propsDelete", "onDeleted()");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvDelete = view.findViewById(R.id.tv_delete);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSelectAll = view.findViewById(R.id.tv_select_all);

        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.rv_props);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        propsAdapter = new PropsSelectAdapter();
        recyclerView.setAdapter(propsAdapter);
        // A zero change duration lets a toggled item redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0L);

        propsAdapter.setOnItemClickListener(this::toggleSelect);

        presenter = new EffectListPresenter();
        // The presenter is attached before loadEffects so its result can reach showEffects.
        presenter.attach(this);
        presenter.loadEffects();
    }
}
