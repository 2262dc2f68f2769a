// Stand-in for NetEase NIM UIKit's MsgViewHolderBase, which no registry serves: one message in a chat screen's
// list: time, avatar, nickname and bubble, with the content a subclass inflates and binds.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected View view;
    protected Context context;
    protected IMMessage message;

    private TextView timeText;
    private TextView nameText;
    private HeadImageView avatarLeft;
    private HeadImageView avatarRight;
    private LinearLayout contentLayout;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_bg;
    }

    /** A middle item (a divider, a tip) has no avatar, name nor side. */
    protected boolean isMiddleItem() {
        return false;
    }

    /** The name above the bubble: the sender's in a team, none in P2P. */
    protected String getNameText() {
        return message.getSessionType() == SessionTypeEnum.Team ? UserInfoHelper.getUserDisplayName(message.getFromAccount()) : null;
    }

    protected boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount());
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public final void create(View root) {
        view = root;
        context = root.getContext();
        timeText = root.findViewById(R.id.message_item_time);
        nameText = root.findViewById(R.id.message_item_nickname);
        avatarLeft = root.findViewById(R.id.message_item_portrait_left);
        avatarRight = root.findViewById(R.id.message_item_portrait_right);
        contentLayout = root.findViewById(R.id.message_item_content_layout);
        contentContainer = root.findViewById(R.id.message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> onItemLongClick());
        View.OnClickListener avatarClick = v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAvatarClicked(context, message);
            }
        };
        View.OnLongClickListener avatarLongClick = v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAvatarLongClicked(context, message);
            }
            return listener != null;
        };
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
        avatarLeft.setOnLongClickListener(avatarLongClick);
        avatarRight.setOnLongClickListener(avatarLongClick);
        inflateContentView();
    }

    /** Binds the message; the time shows above it when it comes 5 minutes after the previous one. */
    public final void bind(IMMessage message, IMMessage previous) {
        this.message = message;
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        // Here the time shows when this message is more than 5 minutes after the message just
        // above it. The UIKit instead measures from the last message that showed a time. For
        // messages a minute apart, only the first shows a time here, while the UIKit shows one
        // every 5 minutes.
        boolean showTime = message.getTime() > 0
                && (previous == null || message.getTime() - previous.getTime() > SHOW_TIME_INTERVAL);
        timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeText.setText(showTime ? TimeUtil.getTimeShowString(message.getTime(), false) : "");
        avatarLeft.setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        if (!middle) {
            (received ? avatarLeft : avatarRight).loadBuddyAvatar(message.getFromAccount());
        }
        contentLayout.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        String name = middle ? null : getNameText();
        nameText.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        nameText.setText(name);
        contentContainer.setBackgroundResource(middle ? 0 : received ? leftBackground() : rightBackground());
        bindContentView();
    }

    /** A long press offers the message to the app (to forward it) unless the forward filter holds it back. */
    private boolean onItemLongClick() {
        SessionEventListener listener = NimUIKitImpl.getSessionListener();
        if (listener == null || NimUIKitImpl.msgForwardFilter != null && NimUIKitImpl.msgForwardFilter.shouldIgnore(message)) {
            return false;
        }
        listener.onLongClickListener(context, message);
        return true;
    }
}
