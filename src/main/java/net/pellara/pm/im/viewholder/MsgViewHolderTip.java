/*
 * Shows a message's text content in one TextView. The TextView is found in inflateContentView,
 * which must run before bindContentView sets the text.
 */
package net.pellara.pm.im.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;

/**
 * 提示消息: 居中显示
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView tvTip;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        tvTip = findViewById(R.id.tv_tip);
    }

    @Override
    protected void bindContentView() {
        tvTip.setText(message.getContent());
    }

    /**
     * Returning true asks the base holder to lay this item out in the middle, not on a sender's
     * side.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
