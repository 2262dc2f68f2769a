// Stand-in for NetEase NIM UIKit's MsgAdapter, which no registry serves: a chat screen's messages, each bound by the
// view holder registered for its attachment class (or a superclass), the tip view holder, or the text one.
package com.netease.nim.uikit.business.session.module.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {

    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    /** The stand-in's chat screen has no multi-select mode. */
    public boolean isCheckBox() {
        return false;
    }

    private static Class<? extends MsgViewHolderBase> holderClass(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip && NimUIKitImpl.tipMsgViewHolder != null) {
            return NimUIKitImpl.tipMsgViewHolder;
        }
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> c = attachment != null ? attachment.getClass() : null; c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = NimUIKitImpl.viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        // A message whose attachment class, and each of its superclasses, has no registered holder
        // falls back to the text holder here. The UIKit uses its unknown-message holder for such a
        // message and keeps the text holder for text messages.
        return MsgViewHolderText.class;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holder = holderClass(getItem(position));
        if (!holderTypes.contains(holder)) {
            holderTypes.add(holder);
        }
        return holderTypes.indexOf(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + holderTypes.get(viewType), e);
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
        holder.create(root);
        return new ItemHolder(root, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemHolder) viewHolder).holder.bind(getItem(position), getItem(position - 1));
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        final MsgViewHolderBase holder;

        ItemHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
