/*
 * Abstract quick adapter that adds swipe-row bookkeeping by delegating to one SwipeItemManager
 * built around this adapter. Subclasses supply the row binding, while callers query or close
 * opened swipe rows through the wrappers here.
 */
package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public abstract class BaseSwipeAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements SwipeAdapterInterface {
    /**
     * A field initializer, so the manager exists before any subclass constructor body runs.
     */
    SwipeItemManager swipeHelper = new SwipeItemManager(this);

    public BaseSwipeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * A plain full refresh through notifyDataSetChanged.
     */
    public void notifyDataChanged() {
        super.notifyDataSetChanged();
    }

    public void openItem(int position) {
        swipeHelper.removePosition(position);
    }

    public void closeAllItems() {
        swipeHelper.closeAllItems();
    }

    /**
     * The list comes straight from the manager, so it reflects whatever the manager currently
     * tracks.
     */
    public List<Integer> getOpenedPositions() {
        return swipeHelper.getOpenPositions();
    }

    public List<SwipeLayout> getOpenedLayouts() {
        return swipeHelper.getOpenLayouts();
    }

}
