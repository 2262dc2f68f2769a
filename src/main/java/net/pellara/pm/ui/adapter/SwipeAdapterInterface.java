/*
 * Lets SwipeItemManager find each row's SwipeLayout id and refresh the list.
 */
package net.pellara.pm.ui.adapter;

public interface SwipeAdapterInterface {

    int getSwipeLayoutId(int position);

    void notifyDataSetChanged();

}
