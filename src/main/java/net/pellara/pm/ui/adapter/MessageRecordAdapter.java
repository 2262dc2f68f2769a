/*
 * Binds message search-result records to list rows. For each row, convert passes the work to
 * bindItem. bindItem picks the avatar URL and the name and detail text from the record's type and
 * messageType, and colours each match of item.content within that text. It then hides
 * tv_sms_stranger and loads the avatar with Glide, using a placeholder image.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.utils.StringUtils;

public class MessageRecordAdapter extends BaseQuickAdapter<PMessageRecordEntity, BaseViewHolder> {

    public MessageRecordAdapter(int layoutResId, List<PMessageRecordEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Three cases: type 3 shows a count of related records, messageType 1 shows a person and the
     * match in their nickname, and anything else shows name and logo_url. Each branch assigns
     * avatarUrl exactly once.
     */
    protected void bindItem(BaseViewHolder helper, PMessageRecordEntity item) {
        final String avatarUrl;
        // For example, type 3 with cont 5 puts "5" followed by the fixed suffix in the mark line.
        if (item.type == 3) {
            CharSequence content;
            if (item.messageType == 1) {
                avatarUrl = item.avatar_url;
                // If comment_nick is null or empty, the name line falls back to nickname.
                helper.setText(R.id.tv_contacts_name, TextUtils.isEmpty(item.comment_nick) ? item.nickname : item.comment_nick);
            } else {
                avatarUrl = item.logo_url;
                helper.setText(R.id.tv_contacts_name, item.name);
            }
            content = item.cont + "条相关聊天记录";
            helper.setText(R.id.tv_contacts_mark, content);
        } else if (item.messageType == 1) {
            avatarUrl = item.avatar_url;
            CharSequence desc = null;
            // If comment_nick contains the searched content, the highlighted match goes on the
            // name line and the mark line is hidden. In setGone, true shows the view and false
            // hides it.
            if (!TextUtils.isEmpty(item.comment_nick) && item.comment_nick.contains(item.content)) {
                desc = StringUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.color_ff2853), item.comment_nick, item.content);
                helper.setGone(R.id.tv_contacts_name, true);
                helper.setText(R.id.tv_contacts_name, desc);
                helper.setGone(R.id.tv_contacts_mark, false);
            } else {
                // In this branch, the name line shows comment_nick only when it is set, and the
                // mark line highlights the match inside nickname.
                if (!TextUtils.isEmpty(item.comment_nick)) {
                    helper.setGone(R.id.tv_contacts_name, true);
                    helper.setText(R.id.tv_contacts_name, item.comment_nick);
                } else {
                    helper.setGone(R.id.tv_contacts_name, false);
                }
                helper.setGone(R.id.tv_contacts_mark, true);
                desc = StringUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.color_ff2853), item.nickname, item.content);
                helper.setText(R.id.tv_contacts_mark, desc);
            }
        } else {
            avatarUrl = item.logo_url;
            helper.setText(R.id.tv_contacts_name, item.name);
            final CharSequence span = StringUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.color_ff2853), item.content, item.content);
            helper.setText(R.id.tv_contacts_mark, "包含：" + span);
        }
        // Set on every bind, so no row ever shows this view.
        helper.setGone(R.id.tv_sms_stranger, false);
        Glide.with(mContext)
                .load(avatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_contacts_img));
    }

    @Override
    protected void convert(BaseViewHolder helper, PMessageRecordEntity item) {
        // Every binding step lives in bindItem.
        bindItem(helper, item);
    }
}
