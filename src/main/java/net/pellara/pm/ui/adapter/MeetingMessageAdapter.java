package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.netease.nim.uikit.ImHelper;

import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.NicknameFormatter;

public class MeetingMessageAdapter extends BaseSwipeAdapter<PmImMessageEntity, BaseViewHolder> {

    public MeetingMessageAdapter(final int layoutId) {
        super(layoutId);
    }

    /**
     * 点击条目监听
     */
    private void onItemContentClick(final BaseViewHolder helper, final View v) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.fl_swipe_message;
    }

    private void bindUnreadState(final BaseViewHolder helper, final PmImMessageEntity item) {
        int count = 0;

        final PmImMessageItemEntity entity = item.items.get(0);
        if (entity != null) {
            if (item.type == MsgTypeEnum.P2P_TYPE_3.getValue() && !item.noDisFlag) {
                if (entity.userInfo != null) {
                    count = ImHelper.getInstance().getUnreadMsgCount(entity.userInfo.id, 0);
                }
                helper.setGone(R.id.tv_red_point, false);
            } else if (item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue() && !item.noDisFlag) {
                if (entity.groupInfo != null) {
                    count = ImHelper.getInstance().getUnreadMsgCount(entity.groupInfo.tid, 1);
                }
                helper.setGone(R.id.tv_red_point, false);
            } else if (!item.noDisFlag && item.type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()
                    || item.type == MsgTypeEnum.GROUP_NOTICE_TYPE_6.getValue()) {
                count = item.unreadNum;
                helper.setGone(R.id.tv_red_point, false);
            } else {
                helper.setGone(R.id.tv_red_point, !entity.hasRead);
            }

            if (count > 0) {
                helper.setGone(R.id.tv_unread_msg, true);
                UnreadMsgUtils.show((MsgView) helper.getView(R.id.tv_unread_msg), count);
                return;
            }
        } else {
            helper.setGone(R.id.tv_red_point, false);
        }
        helper.setGone(R.id.tv_unread_msg, false);
    }

    private void bindTitle(final BaseViewHolder helper, final PmImMessageEntity item) {
        CharSequence title;

        final PmImMessageItemEntity entity = item.items.get(0);
        if (entity != null) {
            if (item.type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()) {
                title = entity.title;
            } else if (item.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                title = entity.userInfo != null ? ImHelper.getInstance().getSpannableString(entity.userInfo.id, 0, entity.showText) : new SpannableString("");
            } else if (item.type == MsgTypeEnum.SYSTEM_TYPE_4.getValue()) {
                title = entity.content;
            } else if (item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
                title = entity.groupInfo != null ? ImHelper.getInstance().getSpannableString(entity.groupInfo.tid, 1, entity.showText) : "";
            } else if (item.type == MsgTypeEnum.NOTE_TYPE_2.getValue()) {
                title = String.format("%s向你发送了临时会话", NicknameFormatter.getMessageItemDisplayName(entity));
            } else if (item.type == MsgTypeEnum.GROUP_NOTICE_TYPE_6.getValue()) {
                title = entity.showText;
            } else {
                return;
            }
        } else {
            title = item.name;
        }
        helper.setText(R.id.tv_message_desc, title);
    }

    private void bindSubtitle(final BaseViewHolder helper, final PmImMessageEntity item) {
        int memberCount = 0;
        String subtitle;
        String messageTitle = "";

        final PmImMessageItemEntity entity = item.items.get(0);
        if (entity != null) {
            if (item.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                messageTitle = NicknameFormatter.getMessageItemDisplayName(entity);
                subtitle = "";
            } else if (item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
                if (entity.groupInfo != null) {
                    messageTitle = entity.groupInfo.tname;
                    memberCount = ImLoginManager.getInstance().getTeamMemberCount(entity.groupInfo.tid);
                }

                subtitle = String.format(Locale.getDefault(), " (%d人)", memberCount);
            } else {
                messageTitle = item.name;
                subtitle = "";
            }
        } else {
            subtitle = "";
        }
        helper.setText(R.id.tv_message_title, messageTitle);
        helper.setText(R.id.tv_group_member_count, subtitle);
    }

    protected void bindItem(final BaseViewHolder helper, final PmImMessageEntity item) {
        final List<PmImMessageItemEntity> entities = item.items;


        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        if (entities == null || entities.isEmpty() || entities.get(0) == null) {
            layoutParams.width = 0;
            layoutParams.height = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtils.dp2px(mContext, 76);

            helper.setGone(R.id.tv_native_message, MsgTypeEnum.SYSTEM_TYPE_4.getValue() == item.type);

            //标题与群成员数
            bindSubtitle(helper, item);

            //消息摘要
            bindTitle(helper, item);

            final PmImMessageItemEntity entity = entities.get(0);


            helper.setText(R.id.tv_message_time, StringUtils.isEmptyOrNull(entity.showTime) ? "--" : DateUtils.formatRelativeTime(entity.showTime));
            helper.setVisible(R.id.iv_message_tips, item.noDisFlag);

            //消息红点
            bindUnreadState(helper, item);

            //头像
            int placeholder = item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue() ? R.drawable.icon_group_default_img : R.drawable.icon_user_photo;
            Glide.with(mContext)
                    .load(item.logo)
                    .apply(new RequestOptions().placeholder(placeholder))
                    .into((ImageView) helper.getView(R.id.iv_message_img));

            if (item.type == MsgTypeEnum.SYSTEM_TYPE_4.getValue() || item.type == MsgTypeEnum.GROUP_NOTICE_TYPE_6.getValue()) {
                helper.setGone(R.id.tv_message_top, false);
            } else {
                helper.setGone(R.id.tv_message_top, true);
                helper.setText(R.id.tv_message_top, item.msgTopFlag ? "取消置顶" : "置顶");
            }

            int bgColor = item.msgTopFlag ? R.color.color_F4F3F8 : R.color.write;
            helper.setBackgroundColor(R.id.rl_item_parent, ContextCompat.getColor(mContext, bgColor));
            ((SwipeLayout) helper.getView(R.id.fl_swipe_message)).addDrag(SwipeLayout.DragEdge.Right, helper.getView(R.id.ll_delete_parent));
            ((SwipeLayout) helper.getView(R.id.fl_swipe_message)).getSurfaceView()
                    .setOnClickListener(v -> onItemContentClick(helper, v));
            swipeHelper.bindSwipeLayout(helper.itemView, helper.getLayoutPosition() - getHeaderLayoutCount());

            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.tv_message_top);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PmImMessageEntity item) {
        bindItem(helper, item);
    }

    @Override
    public void remove(int position) {
        List<SwipeLayout> openedLayouts = getOpenedLayouts();
        if (openedLayouts != null && position >= 0 && position < openedLayouts.size()) {
            openedLayouts.remove(position);
        }
        closeAllItems();
        super.remove(position);
    }
}
