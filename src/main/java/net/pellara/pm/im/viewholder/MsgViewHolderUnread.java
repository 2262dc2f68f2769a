/*
 * Shows a fixed divider row in the chat list where new messages begin; it uses no per-message
 * data, so every bind sets the same label.
 */
package net.pellara.pm.im.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;

public class MsgViewHolderUnread extends MsgViewHolderBase {

    private TextView tvUnreadMsg;

    public MsgViewHolderUnread(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tvUnreadMsg = view.findViewById(R.id.tv_unread_msg);
    }

    @Override
    protected void bindContentView() {
        tvUnreadMsg.setText("以下为新消息");
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_im_unread_msg;
    }

    /**
     * Returning true tells the base class that this row is a middle item rather than a left or
     * right message.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

}
