/*
 * Input panel action that lets the user pick a contact in ShareInnerActivity and sends that
 * contact's card into the open chat. onClick starts the picker for a result; onActivityResult
 * reads the picked user from the result extras and hands it, with the session account, session
 * type and team group id, to ImLoginManager to send.
 */
package net.pellara.pm.im.actions;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.ShareInnerActivity;

/**
 * 发送名片: 选择联系人后把他的名片发到当前会话
 */
public class BusinessCardAction extends BaseAction {

    private static final int REQUEST_CODE_CARD = 40;

    public BusinessCardAction() {
        super(R.drawable.icon_user_photo, R.string.input_panel_business_card);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), ShareInnerActivity.class);
        intent.putExtra("key_common_type", 7);
        getActivity().startActivityForResult(intent, makeRequestCode(REQUEST_CODE_CARD));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes or without data are dropped; resultCode itself is not
        // checked.
        if (requestCode != REQUEST_CODE_CARD || data == null) {
            return;
        }
        // The picker returns the user as a Serializable extra; a missing extra gives null and is
        // dropped below.
        PmContactsUserInfoResultEntity user = (PmContactsUserInfoResultEntity) data.getSerializableExtra("key_common_entity");
        if (user == null) {
            return;
        }
        // Only team sessions carry a group id, read from the hosting message activity; one-to-one
        // chats pass null.
        String groupId = getSessionType() == SessionTypeEnum.Team ? ((BaseMessageActivity) getActivity()).getGroupId() : null;
        ImLoginManager.getInstance().shareUserToAnother(getAccount(), groupId, getSessionType(), user);
    }
}
