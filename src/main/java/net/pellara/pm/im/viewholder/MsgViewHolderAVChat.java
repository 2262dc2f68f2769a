/*
 * Renders an audio or video call record in the chat list. The base holder inflates the layout
 * named by getContentResId, inflateContentView caches the icon and status views, and
 * bindContentView fills them: first the icon by message direction and call type, then the status
 * text by call state. Both steps cast the attachment to AVChatAttachment, so only messages
 * carrying that attachment type should reach this holder.
 */
package net.pellara.pm.im.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

import net.pellara.pm.R;

/**
 * 音视频聊话单
 */
public class MsgViewHolderAVChat extends MsgViewHolderBase {

    private ImageView typeImage;

    private TextView statusLabel;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
    }

    @Override
    protected void inflateContentView() {
        typeImage = findViewById(R.id.message_item_avchat_type_img);
        statusLabel = findViewById(R.id.message_item_avchat_state);
    }

    @Override
    protected void bindContentView() {
        // Without an attachment both views are left untouched, because the later casts and getters
        // would dereference null.
        if (message.getAttachment() == null)
            return;

        layoutByDirection();
        refreshContent();
    }

    private void layoutByDirection() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();

        // Received messages use left-side drawables and sent ones right-side; any call type other
        // than AUDIO gets the video icon.
        if (isReceivedMessage()) {
            // 设置消息图标
            typeImage.setImageResource(attachment.getType() == AVChatType.AUDIO ?
                    R.drawable.avchat_left_type_audio : R.drawable.avchat_left_type_video);
        } else {
            // 设置消息图标
            typeImage.setImageResource(attachment.getType() == AVChatType.AUDIO ?
                    R.drawable.avchat_right_type_audio : R.drawable.avchat_right_type_video);
        }
    }

    private void refreshContent() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();

        // Starting empty means every state whose case sets nothing clears the label instead of
        // showing text.
        String statusStr = "";

        switch (attachment.getState()) {
            case Success:
                // Only a successful call shows the duration, which secToTime formats from seconds.
                statusStr = TimeUtil.secToTime(attachment.getDuration());
                break;
            case Canceled://主动取消
                break;
            case Timeout://超时未接听
                break;
            case Rejected://拒绝接听
            // Rejected falls through to Missed, so both show the same no-pick-up string.
            case Missed://被叫-未接听
                statusStr = context.getString(R.string.avchat_no_pick_up);
                break;
            case Dropped://接听方中途挂断
                break;
            case Interrupted://异常中断
                break;
            case Busy://占线
                break;
            case Failed://发起通话失败（其它错误）
                break;
            default:
                break;
        }
        statusLabel.setText(statusStr);
    }
}
