/*
 * Shows a chat message that carries a BusinessCardAttachment as a card with a user's nickname, ID,
 * avatar and sex icon, and opens that user's profile when tapped. The base class calls
 * inflateContentView to look up the child views and bindContentView for each message. The bind
 * stores the attachment in a field that onItemClick reads later. The card is mirrored by sender:
 * the rotated image and the label margins swap sides when the logged-in user sent the message.
 */
package net.pellara.pm.im.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.extension.BusinessCardAttachment;
import net.pellara.pm.utils.ActivityLauncher;

/**
 * @Function: 名片布局
 */
public class MsgViewHolderBusinessCard extends MsgViewHolderBase {
    public ImageView ivRotate;
    public HeadImageView ivUserImg;
    public TextView tvUserName;
    public TextView tvUserId;
    public TextView tvBusinessCard;
    /**
     * Replaced on every bind and read by onItemClick, so a tap acts on the message last bound to
     * this holder. It stays null until the first bind.
     */
    private BusinessCardAttachment businessCardAttachment;

    public MsgViewHolderBusinessCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_business_card;
    }

    @Override
    protected void inflateContentView() {
        ivRotate = view.findViewById(R.id.iv_rotate);
        ivUserImg = view.findViewById(R.id.iv_user_img);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvUserId = view.findViewById(R.id.tv_user_id);
        tvBusinessCard = view.findViewById(R.id.tv_business_card);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes that only messages with this attachment type reach this holder. Any
        // other attachment type throws ClassCastException.
        businessCardAttachment = (BusinessCardAttachment) message.getAttachment();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The message is treated as outgoing when the logged-in user ID equals the sender account.
        // A null user ID would throw NullPointerException here.
        if (UserManager.getInstance().getUserId().equals(message.getFromAccount())) {
            // For outgoing messages the image is flipped and the dp_4 margin goes on the right.
            // Incoming messages get the reverse. The other side gets dp_01 cast to int and then
            // halved by integer division, so 3.0 px becomes 1 px.
            ivRotate.setRotationY(180);
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_01) / 2, 0, (int) context.getResources().getDimension(R.dimen.dp_4), 0);
        } else {
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_4), 0, (int) context.getResources().getDimension(R.dimen.dp_01) / 2, 0);
            ivRotate.setRotationY(0);
        }
        tvBusinessCard.setLayoutParams(params);
        if (businessCardAttachment != null && businessCardAttachment.entity != null) {
            tvUserName.setText(businessCardAttachment.entity.userNikeName);
            tvUserId.setText("ID号：" + businessCardAttachment.entity.userID);
            // The disk cache is turned off, so the avatar is fetched again instead of being read
            // from Glide's disk cache.
            Glide.with(context).load(businessCardAttachment.entity.imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivUserImg);
        }

        if (businessCardAttachment == null || businessCardAttachment.entity == null) {
            return;
        }

        // A userSex of 1 selects the man icon and 2 selects the women icon. Any other value keeps
        // 0, which means no icon.
        int sexIcon = 0;
        if (businessCardAttachment.entity.userSex == 1) {
            sexIcon = R.drawable.icon_sex_man;
        } else if (businessCardAttachment.entity.userSex == 2) {
            sexIcon = R.drawable.icon_sex_women;
        }

        if (sexIcon != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, sexIcon);
            // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they are
            // sized here to the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // The holder's views are reused across messages, so the icon is cleared here;
            // otherwise a sex icon from a previously bound card would remain.
            tvUserName.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void onItemClick() {
        if (businessCardAttachment == null || businessCardAttachment.entity == null) {
            return;
        }
        ActivityLauncher.openUserCenter(context, businessCardAttachment.entity.userID);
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
