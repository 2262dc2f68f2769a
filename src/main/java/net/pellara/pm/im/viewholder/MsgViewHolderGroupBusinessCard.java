/*
 * Shows a chat message that carries a GroupBusinessCardAttachment as a group card, using the same
 * layout and sender-based mirroring as the user card. The card shows the group name, group ID and
 * group icon. Tapping it opens the group's info screen, using the attachment stored during bind.
 */
package net.pellara.pm.im.viewholder;

import android.text.TextUtils;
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
import net.pellara.pm.im.extension.GroupBusinessCardAttachment;
import net.pellara.pm.utils.ActivityLauncher;

public class MsgViewHolderGroupBusinessCard extends MsgViewHolderBase {

    public static final int TYPE_GROUP_CHECK = 1;
    public ImageView ivRotate;
    public HeadImageView ivUserImg;
    public TextView tvUserName;
    public TextView tvUserId;
    public TextView tvBusinessCard;
    /**
     * Set on each bind and read by onItemClick; it is null until the first bind.
     */
    private GroupBusinessCardAttachment businessCardAttachment;

    public MsgViewHolderGroupBusinessCard(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The cast assumes that only group-card attachments reach this holder. Any other
        // attachment type throws ClassCastException.
        businessCardAttachment = (GroupBusinessCardAttachment) message.getAttachment();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Same mirroring as the user card: outgoing messages flip the image and put the dp_4
        // margin on the right, with half of dp_01 on the left.
        if (UserManager.getInstance().getUserId().equals(message.getFromAccount())) {
            ivRotate.setRotationY(180);
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_01) / 2, 0, (int) context.getResources().getDimension(R.dimen.dp_4), 0);
        } else {
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_4), 0, (int) context.getResources().getDimension(R.dimen.dp_01) / 2, 0);
            ivRotate.setRotationY(0);
        }
        tvBusinessCard.setLayoutParams(params);

        // The layout is shared with the user card, which never sets this label, so the group card
        // overwrites it with its own fixed text.
        tvBusinessCard.setText("圈子名片");
        if (businessCardAttachment != null && businessCardAttachment.entity != null) {
            tvUserName.setText(businessCardAttachment.entity.group_name);
            tvUserId.setText("ID号：" + businessCardAttachment.entity.group_id);

            String imgUrl = businessCardAttachment.entity.group_icon;
            // A null or empty group icon falls back to a fixed default URL, so Glide always gets
            // an address to load.
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = "http://img.app.example/im_group_icon.png";
            }
            // The placeholder shows the default group image while loading. The disk cache is off,
            // so the icon is fetched again each time.
            Glide.with(context).load(imgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.icon_group_default_img)).into(ivUserImg);
        }
    }

    @Override
    protected void onItemClick() {
        if (businessCardAttachment == null || businessCardAttachment.entity == null) {
            return;
        }
        // Both the tid and group_id from the entity are passed to the group info screen, and the
        // extra argument is always false here.
        ActivityLauncher.openGroupInfo(context,businessCardAttachment.entity.tid, businessCardAttachment.entity.group_id, false);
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
