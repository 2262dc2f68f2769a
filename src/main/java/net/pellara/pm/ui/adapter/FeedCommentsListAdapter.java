/*
 * Binds comment entities into rows of comment_item_layout. Each row shows an avatar, an author
 * badge, an @-prefixed name, rich content with highlighted @-users, the like count and state, and
 * the time. It can also show a quoted parent comment, rendered the same way. The @-user callback
 * is held in a field and handed to each RichTextView on bind. setAtUserListener must therefore run
 * before rows bind for taps on @-spans to reach it, and rows bound earlier keep the old value
 * until they are rebound.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.widget.rich.RichTextView;
import net.pellara.pm.widget.rich.UserModel;
import net.pellara.pm.widget.rich.callback.AtUserCallback;

public class FeedCommentsListAdapter extends BaseQuickAdapter<PmFeedCommentEntity, BaseViewHolder> {

    /**
     * May be null; it is passed to the rich text views as it is.
     */
    private AtUserCallback atUserListener;

    public FeedCommentsListAdapter() {
        super(R.layout.comment_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmFeedCommentEntity commentEntity) {
        bindComment(helper, commentEntity);
    }

    protected void bindComment(BaseViewHolder holder, PmFeedCommentEntity commentEntity) {
        // 通用数据绑定

        // 评论者头像
        GlideApp.with(mContext)
                .load(commentEntity.avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .error(R.drawable.icon_user_photo)
                .into((CircleImageView) holder.getView(R.id.iv_comments_user_image));
        holder.setGone(R.id.tv_is_author, commentEntity.authorFlag);
        // Falls back to the user id when the nickname is empty. For example, userId 42 with an
        // empty nickname gives "@用户42", and nickname "A" gives "@A".
        holder.setText(R.id.ttv_comments_title, TextUtils.isEmpty(commentEntity.nickname) ? "@用户" + commentEntity.userId : "@" + commentEntity.nickname);
        RichTextView contentView = holder.getView(R.id.tv_comments_content);
        contentView.setAtColor(mContext.getResources().getColor(R.color.color_FFB000));
        contentView.setSpanAtUserCallBackListener(atUserListener);
        List<UserModel> realUserList;
        // The mention list is chosen in order: a prepared realUserList first. If there is none and
        // contentMap is null, the view is set to empty text and content is not shown. Otherwise
        // the mentions are parsed from contentMap by JsonUtils.
        if (commentEntity.realUserList != null) {
            realUserList = commentEntity.realUserList;
            contentView.setRichText(commentEntity.content, realUserList, null);
        } else if (commentEntity.contentMap == null) {
            contentView.setText("");
        } else {
            realUserList = JsonUtils.parseAtUsers(commentEntity.contentMap);
            contentView.setRichText(commentEntity.content, realUserList, null);
        }
        // Concatenating with "" turns the int count into its decimal string.
        holder.setText(R.id.thumbs_up_number_id, commentEntity.likeCount + "");
        // Both branches set the background, so recycled rows don't keep another comment's like
        // state.
        if (commentEntity.likeFlag) {
            holder.getView(R.id.thumbs_up_id).setBackgroundResource(R.drawable.icon_give_a_like_select);
        } else {
            holder.getView(R.id.thumbs_up_id).setBackgroundResource(R.drawable.icon_give_a_like);
        }
        holder.setText(R.id.tt_comments_date, commentEntity.getFormatTime());

        // The null check guards the parent field reads below, and hasParent() must also return
        // true for the quote to appear.
        if (null != commentEntity.parent && commentEntity.hasParent()) {
            holder.setGone(R.id.ll_comments_reply, true);
            holder.setText(R.id.tv_comments_reply, TextUtils.isEmpty(commentEntity.parent.nickname) ? "@用户" + commentEntity.parent.userId : "@" + commentEntity.parent.nickname);
            RichTextView contentViewParent = holder.getView(R.id.tt_comments_reply_content);
            contentViewParent.setAtColor(mContext.getResources().getColor(R.color.color_FFB000));
            contentViewParent.setSpanAtUserCallBackListener(atUserListener);
            List<UserModel> realUserListParent;
            // The parent's content uses the same three-way order as the main content.
            if (commentEntity.parent.realUserList != null) {
                realUserListParent = commentEntity.parent.realUserList;
                contentViewParent.setRichText(commentEntity.parent.content, realUserListParent, null);
            } else if (commentEntity.parent.contentMap == null) {
                contentViewParent.setText("");
            } else {
                realUserListParent = JsonUtils.parseAtUsers(commentEntity.parent.contentMap);
                contentViewParent.setRichText(commentEntity.parent.content, realUserListParent, null);
            }
        } else {
            // Hiding the block here clears a quote left on a recycled row.
            holder.setGone(R.id.ll_comments_reply, false);
        }
        // The like, reply and avatar views forward taps to the host's child-click listener.
        holder.addOnClickListener(R.id.thumbs_up);
        holder.addOnClickListener(R.id.ll_send_comments_reply);
        holder.addOnClickListener(R.id.iv_comments_user_image);
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setAtUserListener(AtUserCallback atUserListener) {
        this.atUserListener = atUserListener;
    }
}
