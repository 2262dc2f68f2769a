/*
 * Renders a shared channel item as an image card with a title, shows a mirrored icon only on the
 * current user's own messages, and opens the matching video or feed on tap. bindContentView stores
 * the attachment in a field that onItemClick later reads.
 */
package net.pellara.pm.im.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.extension.StationShareAttachment;
import net.pellara.pm.utils.ActivityLauncher;

/**
 * 频道分享
 */
public class MsgViewHolderStationShare extends MsgViewHolderBase {

    public ImageView ivImageBg;
    public TextView tvUserName;
    public ImageView ivRotate;
    private StationShareAttachment stationShareAttachment;


    public MsgViewHolderStationShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_station_share;
    }

    @Override
    protected void inflateContentView() {
        ivImageBg = view.findViewById(R.id.iv_image_bg);
        tvUserName = view.findViewById(R.id.tv_user_name);
        ivRotate = view.findViewById(R.id.iv_rotate);
    }

    @Override
    protected void bindContentView() {
        stationShareAttachment = (StationShareAttachment) message.getAttachment();
        // Both branches set rotation and visibility, so a recycled holder never keeps the icon
        // from an earlier own message.
        if (UserManager.getInstance().getUserId().equals(message.getFromAccount())) {
            ivRotate.setRotationY(180);
            ivRotate.setVisibility(View.VISIBLE);
        } else {
            ivRotate.setRotationY(0);
            ivRotate.setVisibility(View.GONE);
        }
        // The icon state is set before this check, so it still applies when the attachment is
        // null.
        if (stationShareAttachment == null) return;
        tvUserName.setText(stationShareAttachment.getMessageTitle());
        Glide.with(context).load(stationShareAttachment.getImageUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivImageBg);

    }


    @Override
    protected int rightBackground() {
        return 0;
    }


    @Override
    protected void onItemClick() {
        // The attachment's content id and message type decide which screen ActivityLauncher opens.
        ActivityLauncher.openVideoOrFeed(context, stationShareAttachment.getContentID(), stationShareAttachment.getMessageType());
    }
}
