/*
 * Renders a chat message whose attachment is a TopicShareAttachment as a card with the topic's
 * image, name and school name, and opens that topic when tapped. The base class calls
 * inflateContentView to look up the views in the im_topic_share layout and bindContentView for
 * each message. Bind stores the attachment in a field that onItemClick later reads, so a tap acts
 * on the last message bound to this holder.
 */
package net.pellara.pm.im.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.extension.TopicShareAttachment;
import net.pellara.pm.utils.ActivityLauncher;

public class MsgViewHolderTopicShare extends MsgViewHolderBase {
    public ImageView ivRotate;
    public ImageView ivTopicImage;
    public TextView tvTopicName;
    public TextView tvNumber;
    private TopicShareAttachment topicShareAttachment;

    public MsgViewHolderTopicShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        ivRotate = view.findViewById(R.id.iv_rotate);
        ivTopicImage = view.findViewById(R.id.iv_topic_img);
        tvTopicName = view.findViewById(R.id.tv_topic_name);
        tvNumber = view.findViewById(R.id.tv_number);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if this holder is bound to a message with another
        // attachment type.
        topicShareAttachment = (TopicShareAttachment) message.getAttachment();
        // Holders are reused, so both branches set the rotation; otherwise a holder that last
        // showed the user's own message would keep the 180-degree flip. getUserId() must not
        // return null here.
        if (UserManager.getInstance().getUserId().equals(message.getFromAccount())) {
            ivRotate.setRotationY(180);
        } else {
            ivRotate.setRotationY(0);
        }
        if (topicShareAttachment != null) {
            if (topicShareAttachment.entity != null) {
                tvTopicName.setText(topicShareAttachment.entity.topIcName);
                // tvNumber receives the school name.
                tvNumber.setText(topicShareAttachment.entity.schoolName);
                // Disk caching is off for this image, so a bind loads it again unless Glide's
                // memory cache still holds it.
                Glide.with(context).load(topicShareAttachment.entity.topIcImageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivTopicImage);
            }
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_topic_share;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        // Guards a tap made before any bind, or when the attachment has no entity.
        if (topicShareAttachment == null || topicShareAttachment.entity == null) return;
        ActivityLauncher.openTopic(context, topicShareAttachment.entity.topIcId, topicShareAttachment.entity.schoolId);
    }
}
