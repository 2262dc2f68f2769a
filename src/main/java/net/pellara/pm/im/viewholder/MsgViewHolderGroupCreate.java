/*
 * Renders a chat card that invites the reader to a group and turns taps into a group-join request.
 * bindContentView casts the message attachment, keeps its entity in a field, and fills the title,
 * member count, name, description, icon and a join button. Both the button and a tap on the item
 * call verifyGroupJoin, which reads that stored entity. The request is built from the entity, the
 * current user and the hosting activity's session, then handed to the UIKit session listener.
 */
package net.pellara.pm.im.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.GroupAddEntity;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.Locale;
import java.util.UUID;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmImGroupCreateEntity;
import net.pellara.pm.im.extension.GroupCreateAttachment;

public class MsgViewHolderGroupCreate extends MsgViewHolderBase {

    private ImageView ivGroupImg;
    private TextView tvTipsTitle;
    private TextView tvMemberCount;
    private TextView tvGroupName;
    private TextView tvGroupDesc;
    private TextView tvFunction;
    /**
     * Entity of the message this holder last bound; set in bindContentView and read by
     * verifyGroupJoin, so clicks act on whatever message the holder currently shows.
     */
    private PmImGroupCreateEntity entity;

    public MsgViewHolderGroupCreate(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_im_group_create;
    }


    @Override
    protected void inflateContentView() {
        ivGroupImg = findViewById(R.id.iv_group_img);
        tvTipsTitle = findViewById(R.id.tv_tips_title);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvGroupDesc = findViewById(R.id.tv_group_desc);
        tvFunction = findViewById(R.id.tv_function);
        tvMemberCount = findViewById(R.id.tv_group_member_count);
    }


    @Override
    protected void bindContentView() {
        GroupCreateAttachment attachment = (GroupCreateAttachment) message.getAttachment();
        // The field is replaced on every bind, even with null, so a later click on an entity-less
        // message returns early instead of using the previous message's data.
        entity = attachment.getEntity();
        if (entity == null) {
            return;
        }
        String msgTitle;
        // msg_type picks the title: 4 and 2 each have their own text, and any other value,
        // including 0, falls back to the plain invitation text.
        if (entity.msg_type == 4) {
            msgTitle = "我加入了圈子";
        } else if (entity.msg_type == 2) {
            msgTitle = "我创建了新圈子,邀请你加入";
        } else {
            msgTitle = "邀请你加入圈子";
        }

        tvTipsTitle.setText(msgTitle);
        int memberCount = entity.msg_group_member_count;
        // A null or empty name is replaced in the entity itself by the group id as text, so the
        // fallback stays on the shared object; for id 1024 the card shows "1024".
        if (TextUtils.isEmpty(entity.msg_group_name)) {
            entity.msg_group_name = String.valueOf(entity.msg_group_id);
        }
        // The count is clamped to at least 1, so 0 or a negative value still reads "1人", while 12
        // reads "12人".
        tvMemberCount.setText(String.format(Locale.getDefault(), "%d人", Math.max(1, memberCount)));
        tvGroupName.setText(entity.msg_group_name);
        tvGroupDesc.setText(TextUtils.isEmpty(entity.msg_group_desc) ? "这个圈主很懒，什么都没留下～" : entity.msg_group_desc);
        tvFunction.setText("加入");
        Glide.with(context).load(entity.msg_group_icon).apply(new RequestOptions().placeholder(R.drawable.icon_group_default_img)).into(ivGroupImg);

        // In checkbox (multi-select) mode the button does nothing, so selecting messages cannot
        // trigger a join; the button passes false as isAlert while an item tap passes true.
        tvFunction.setOnClickListener(v -> {
            if (getMsgAdapter().isCheckBox()) {
                return;
            }
            verifyGroupJoin(false);
        });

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
        verifyGroupJoin(true);
    }

    /**
     * Builds a GroupAddEntity from the stored message entity and the hosting activity, then
     * forwards it with isAlert to the session listener; the local variable entity shadows the
     * field, so this.entity is the message data and entity is the outgoing request.
     */
    private void verifyGroupJoin(boolean isAlert) {
        if (this.entity == null) {
            return;
        }
        GroupAddEntity entity;
        // A one-to-one chat puts the session id in to_user_id, sets both group fields to "0" and
        // uses chat_type 1; a team chat fills group_id and group_tid from the activity, sets
        // to_user_id to "0" and uses chat_type 2.
        if (context instanceof P2PMessageActivity) {
            BaseMessageActivity messageActivity = (BaseMessageActivity) context;
            entity = new GroupAddEntity();
            entity.batch_user_id = UserManager.getInstance().getUserId();
            entity.caller_user_id = this.entity.msg_group_owner_id;
            // A new random UUID is made on every call, so repeated taps produce distinct requests.
            entity.uuid = UUID.randomUUID().toString();
            entity.user_id = UserManager.getInstance().getUserId();
            entity.msg_type = this.entity.msg_type;
            entity.type = 5;
            entity.msg_user_id = message.getFromAccount();
            entity.msg_group_id = this.entity.msg_group_id;
            entity.msg_group_tid = this.entity.msg_group_tid;
            entity.group_id = "0";
            entity.group_tid = "0";
            entity.to_user_id = messageActivity.getSessionId();
            entity.chat_type = 1;
        } else if (context instanceof TeamMessageActivity) {
            BaseMessageActivity messageActivity = (BaseMessageActivity) context;
            entity = new GroupAddEntity();
            entity.batch_user_id = UserManager.getInstance().getUserId();
            entity.caller_user_id = this.entity.msg_group_owner_id;
            entity.uuid = UUID.randomUUID().toString();
            entity.user_id = UserManager.getInstance().getUserId();
            entity.msg_type = this.entity.msg_type;
            entity.type = 5;
            entity.msg_user_id = message.getFromAccount();
            entity.msg_group_id = this.entity.msg_group_id;
            entity.msg_group_tid = this.entity.msg_group_tid;
            entity.group_id = messageActivity.getGroupId();
            entity.group_tid = messageActivity.getSessionId();
            entity.to_user_id = "0";
            entity.chat_type = 2;
        } else {
            return;
        }

        NimUIKitImpl.getSessionListener().onGroupCustomerMsgClick(context, entity, isAlert);
    }
}
