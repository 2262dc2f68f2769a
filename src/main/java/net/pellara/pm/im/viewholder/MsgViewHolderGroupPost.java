/*
 * Renders a shared or published group post as a chat card: a title naming who acted, the post
 * text, and an optional cover image, with a tap opening the post detail. bindContentView keeps the
 * attachment's entity in a field that onItemClick reads for the post id. The actor appears as a
 * first-person phrase when the relevant user id equals the logged-in IM account, and by nickname
 * otherwise.
 */
package net.pellara.pm.im.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmImGroupPostEntity;
import net.pellara.pm.im.extension.GroupPostAttachment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.convert.FeedMapper;

public class MsgViewHolderGroupPost extends MsgViewHolderBase {

    private ImageView ivGroupImg;
    private ImageView ivVideoTips;
    private TextView tvTipsTitle;
    private TextView tvPostContent;
    private TextView tvImgCount;
    private TextView tvFunction;
    /**
     * Set on each bind, even to null, which makes onItemClick do nothing for a message without an
     * entity.
     */
    private PmImGroupPostEntity entity;
    private FrameLayout flImgParent;

    public MsgViewHolderGroupPost(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_im_group_post;
    }

    @Override
    protected void inflateContentView() {
        ivGroupImg = findViewById(R.id.iv_post_img);
        ivVideoTips = findViewById(R.id.iv_video_tips);
        tvTipsTitle = findViewById(R.id.tv_tips_title);
        tvPostContent = findViewById(R.id.tv_post_content);
        tvImgCount = findViewById(R.id.tv_img_count);
        tvFunction = findViewById(R.id.tv_function);
        flImgParent = findViewById(R.id.fl_img_parent);
    }


    @Override
    protected void bindContentView() {
        GroupPostAttachment attachment = (GroupPostAttachment) message.getAttachment();
        this.entity = attachment.getEntity();
        if (this.entity == null) {
            return;
        }

        String unique;
        // msg_type 2 (forwarded) and 0 (shared) compare msg_user_id and name msg_nickname; any
        // other value is treated as a new post and compares post_user_id, naming post_nickname.
        if (this.entity.msg_type == 2) {
            // The id is turned into a string for the comparison, so an id of 42 matches only the
            // account string "42".
            if (TextUtils.equals(String.valueOf(this.entity.msg_user_id), NimUIKit.getAccount())) {
                unique = String.format("我转发了“%s”圈子动态", this.entity.post_group_name);
            } else {
                unique = String.format("%s转发了“%s”圈子动态", this.entity.msg_nickname, this.entity.post_group_name);
            }
        } else if (this.entity.msg_type == 0) {
            if (TextUtils.equals(String.valueOf(this.entity.msg_user_id), NimUIKit.getAccount())) {
                unique = String.format("我分享了“%s”圈子动态", this.entity.post_group_name);
            } else {
                unique = String.format("%s分享了“%s”圈子动态", this.entity.msg_nickname, this.entity.post_group_name);
            }
        } else {
            if (TextUtils.equals(String.valueOf(this.entity.post_user_id), NimUIKit.getAccount())) {
                unique = "我发布了新圈子动态";
            } else {
                unique = String.format("%s发布了新圈子动态", this.entity.post_nickname);
            }
        }

        tvTipsTitle.setText(unique);
        // The post type goes to FeedMapper together with the content, and its result is the text
        // shown.
        CharSequence postContent = FeedMapper.placeholderText(context, this.entity.type, this.entity.post_content);

        tvPostContent.setText(postContent);
        List<String> imgList = this.entity.urls;
        // Without urls the whole image area is hidden; otherwise only the first url is loaded,
        // over a light gray placeholder.
        if (imgList == null || imgList.isEmpty()) {
            flImgParent.setVisibility(View.GONE);
        } else {
            flImgParent.setVisibility(View.VISIBLE);
            // Both visibilities are set on every bind because the holder is reused; type 1 shows
            // the video icon, and the count badge shows only for more than one url, e.g. 3 urls
            // show "3" while a single url hides it.
            ivVideoTips.setVisibility(this.entity.type == 1 ? View.VISIBLE : View.GONE);
            tvImgCount.setVisibility(imgList.size() > 1 ? View.VISIBLE : View.GONE);
            tvImgCount.setText(String.valueOf(imgList.size()));
            Glide.with(context).load(imgList.get(0)).apply(new RequestOptions().placeholder(new ColorDrawable(Color.parseColor("#f2f2f2")))).into(ivGroupImg);
        }
        tvFunction.setText("查看详情");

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
        if (entity != null) {
            ActivityLauncher.openFeedDetailDefault(context, String.valueOf(entity.post_id));
        }
    }
}
