/*
 * Binds recent-conversation entries to list rows. One-to-one entries show the first message item's
 * user nickname, while group entries show the group name run through highlighting plus a
 * member-count label built from the login manager's count for the group id. Every row then loads
 * the entry's logo into a circular image with a placeholder.
 */
package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.entity.dto.PmImGroupEntity;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.utils.StringUtils;

public class RecentContactsAdapter extends BaseQuickAdapter<PmImMessageEntity, BaseViewHolder> {

    public RecentContactsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the first element of items supplies the name, and it must be non-null.
     */
    protected void bindContact(BaseViewHolder holder, PmImMessageEntity item) {
        if (item != null && item.items != null && !item.items.isEmpty()) {
            PmImMessageItemEntity messageItemEntity = item.items.get(0);
            if (messageItemEntity != null) {
                // The type value selects the name source: one-to-one uses user info, group uses
                // group info; other types set no name.
                if (item.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                    PmImUserInfoEntity userInfo = messageItemEntity.userInfo;
                    if (userInfo != null) {
                        holder.setText(R.id.tv_contacts_name, userInfo.nickname);
                    }
                } else if (item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
                    PmImGroupEntity groupInfo = messageItemEntity.groupInfo;
                    if (groupInfo != null) {
                        // The highlight colour is resolved against the adapter context, and the
                        // match text passed is empty.
                        CharSequence charSequence =
                                StringUtils.highlightMatches(
                                android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_ff2853),
                                groupInfo.tname, "");
                        // The member count is looked up by group id at bind time rather than read
                        // from the entry.
                        int teamMemberCount = ImLoginManager.getInstance()
                                .getTeamMemberCount(groupInfo.tid);
                        charSequence = StringUtils.buildMemberCountText(mContext, charSequence, teamMemberCount);
                        holder.setText(R.id.tv_contacts_name, charSequence);
                    }
                }
            }
        }
        // The avatar is bound for every row regardless of type.
        CircleImageView imageView = holder.getView(R.id.iv_contacts_img);
        GlideApp.with(mContext)
                .load(item.logo)
                .placeholder(R.drawable.icon_user_photo)
                .into(imageView);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds.
     */
    @Override
    protected void convert(BaseViewHolder helper, PmImMessageEntity item) {
        bindContact(helper, item);
    }
}
