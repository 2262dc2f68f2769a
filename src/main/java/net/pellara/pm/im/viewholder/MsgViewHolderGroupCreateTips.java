/*
 * Shows a tip after a group is created, with a fixed sender name and text chosen by the attachment
 * type, and sends a tap either to posting in the group or to inviting members. bindContentView
 * stores the attachment in a field that onItemClick then reads, so a tap follows the type of the
 * last bound message.
 */
package net.pellara.pm.im.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.CreateGroupTipsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.utils.ActivityLauncher;

public class MsgViewHolderGroupCreateTips extends MsgViewHolderBase {

    private ImageView ivGroupImg;
    private TextView tvGroupTips;
    private TextView tvFunction;
    private CreateGroupTipsAttachment tipsAttachment;

    public MsgViewHolderGroupCreateTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_im_group_create_tips;
    }

    @Override
    protected String getNameText() {
        return "碰面圈子助手";
    }

    @Override
    protected void inflateContentView() {
        ivGroupImg = findViewById(R.id.iv_group_img);
        tvGroupTips = findViewById(R.id.tv_group_tips);
        tvFunction = findViewById(R.id.tv_function);
    }


    @Override
    protected void bindContentView() {
        tipsAttachment = (CreateGroupTipsAttachment) message.getAttachment();
        // Type 2 shows the posting prompt; every other type shows the invitation prompt, and
        // onItemClick branches on the same check so the text and the action always match.
        if (tipsAttachment.getType() == 2) {
            tvGroupTips.setText("发布圈子动态创建讨论话题,认识更多小伙伴~");
            tvFunction.setText("发布圈子动态");
        } else {
            tvGroupTips.setText("恭喜你圈子创建成功,快点邀请小伙伴加入圈子吧!");
            tvFunction.setText("立即邀请");
        }
        Glide.with(context).load(tipsAttachment.getGroupImg()).apply(new RequestOptions().placeholder(R.drawable.icon_group_default_img)).into(ivGroupImg);
    }

    /**
     * Always true, so the tip is laid out as a received message even when the current user sent
     * it.
     */
    @Override
    protected boolean isReceivedMessage() {
        return true;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.icon_left_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.icon_right_bg_white;
    }

    @Override
    protected void onItemClick() {
        if (tipsAttachment.getType() == 2) {
            // The group id, tid and a true flag are handed to the publish screen; the invite
            // branch passes only the group id with its fixed request value.
            ActivityLauncher.openImagePublishWithFlag(context, tipsAttachment.getGroupId(), tipsAttachment.getTid(), true);
        } else {
            ActivityLauncher.openGroupAddFriends(context, 60005, tipsAttachment.getGroupId());
        }
    }
}
