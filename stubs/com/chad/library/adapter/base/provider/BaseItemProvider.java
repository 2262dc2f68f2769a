// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), which no registry serves: binds the items
// of one view type of a MultipleItemRvAdapter into its own layout.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
