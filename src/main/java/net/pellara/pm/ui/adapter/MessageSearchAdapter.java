/*
 * Shows IM messages that matched a search: the sender's display name, the message content with the
 * current keyword highlighted, a formatted time, and the sender's avatar. setKeyword only stores
 * the keyword that later binds read. The caller must notify the adapter for rows that are already
 * visible to pick it up.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import net.pellara.pm.R;
import net.pellara.pm.utils.StringUtils;

public class MessageSearchAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    /**
     * When null or empty, content is shown as plain text with no highlighting.
     */
    private String keyword;

    public MessageSearchAdapter() {
        super(R.layout.item_message_search);
    }

    protected void bindMessage(BaseViewHolder holder, IMMessage item) {
        String text;
        // Team messages take the sender's name as resolved within that team, since the session id
        // is the team id. Every other session type uses the sender's general display name.
        if (item.getSessionType() == SessionTypeEnum.Team) {
            text = TeamHelper.getDisplayNameWithoutMe(item.getSessionId(),
                    item.getFromAccount());
        } else {
            text = UserInfoHelper.getUserDisplayName(item.getFromAccount());
        }
        holder.setText(R.id.tv_nick_name, text);
        CharSequence messageContent;
        if (TextUtils.isEmpty(keyword)) {
            messageContent = item.getContent();
        } else {
            // The highlight colour is resolved from resources on each bind and passed, with the
            // content and keyword, to StringUtils.highlightMatches.
            messageContent = StringUtils.highlightMatches(
                    android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_ff2853),
                    item.getContent(), keyword);
        }
        holder.setText(R.id.tv_message_content, messageContent);
        String time = TimeUtil.getTimeShowString(item.getTime(), true);
        holder.setText(R.id.tv_message_time, time);
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getFromAccount());
        // Stays empty when the user info provider has no record for the sender. The
        // icon_user_photo placeholder is set on the Glide request either way.
        String avatarUrl = "";
        if (userInfo != null) {
            avatarUrl = userInfo.getAvatar();
        }
        Glide.with(mContext)
                .load(avatarUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView)holder.getView(R.id.iv_user_img));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        bindMessage(helper, item);
    }
}
