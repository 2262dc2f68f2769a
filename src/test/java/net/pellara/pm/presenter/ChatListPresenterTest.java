package net.pellara.pm.presenter;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.contract.ImMessageContract;
import net.pellara.pm.entity.dto.PmImGroupEntity;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatListPresenterTest {

    /**
     * Records each showMessageStatus call as "number flag", in call order.
     */
    private final List<String> status = new ArrayList<>();

    /**
     * The item's user u2 and team t1 match the sessions that receive() fills.
     */
    private PmImMessageEntity entry(MsgTypeEnum type, int unreadNum, boolean noDisturb, boolean hasRead) {
        PmImMessageItemEntity item = new PmImMessageItemEntity();
        item.hasRead = hasRead;
        item.userInfo = new PmImUserInfoEntity();
        item.userInfo.id = "u2";
        item.groupInfo = new PmImGroupEntity();
        item.groupInfo.tid = "t1";
        PmImMessageEntity entity = new PmImMessageEntity();
        entity.type = type.getValue();
        entity.unreadNum = unreadNum;
        entity.noDisFlag = noDisturb;
        entity.items = Collections.singletonList(item);
        return entity;
    }

    /** A message from another account arrives in the NIM store (counted unread while "me" is logged in). */
    private void receive(String from, String sessionId, SessionTypeEnum sessionType) {
        // The sender account is switched only while the message is built, so it comes from another
        // account. It is set back to "me" before the send, so the message counts as unread.
        SDKCache.account = from;
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, "hi");
        SDKCache.account = "me";
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    private ChatListPresenter presenter() {
        ChatListPresenter presenter = new ChatListPresenter();
        presenter.attach(new ImMessageContract.View() {
            public void showMessageStatus(int position, boolean isSent) {
                status.add(position + " " + isSent);
            }

            public void showImMessages(List<PmImMessageEntity> datas, boolean isRef) {
            }

            public void dispatchVisibility(boolean isInvisible) {
            }

            public void showUnread(boolean visible, int number) {
            }

            public void dispatchToChildren(boolean invisible) {
            }

            public void showRefresh(boolean isRef) {
            }

            public void showError(String errorMsg) {
            }

            public void hideLoading() {
            }
        });
        return presenter;
    }

    @Test
    public void unreadCountSumsNimSessionsAndServerNotices() {
        // This puts two unread messages in the one-to-one session u2 and one in team t1.
        receive("u2", "u2", SessionTypeEnum.P2P);
        receive("u2", "u2", SessionTypeEnum.P2P);
        receive("u3", "t1", SessionTypeEnum.Team);
        ChatListPresenter presenter = presenter();

        // Expected total: 2 + 1 + 3 + 4 = 10, reported as "10 false". The entry already read adds
        // nothing.
        presenter.refreshUnreadCount(Arrays.asList(
                entry(MsgTypeEnum.P2P_TYPE_3, 0, false, true),            // 2 NIM unread
                entry(MsgTypeEnum.GROUP_MSG_TYPE_5, 0, false, true),      // 1 NIM unread
                entry(MsgTypeEnum.INTERACTION_TYPE_1, 3, false, true),    // 3
                entry(MsgTypeEnum.GROUP_NOTICE_TYPE_6, 4, true, true),    // 4, even muted
                entry(MsgTypeEnum.SYSTEM_TYPE_4, 9, false, true)));       // read: no count
        // muted sessions and unread notices without a count only show the red point
        presenter.refreshUnreadCount(Arrays.asList(
                entry(MsgTypeEnum.P2P_TYPE_3, 0, true, true),
                entry(MsgTypeEnum.NOTE_TYPE_2, 5, false, false)));
        // With nothing unread at all, the report is "0 false".
        presenter.refreshUnreadCount(Collections.singletonList(entry(MsgTypeEnum.SYSTEM_TYPE_4, 0, false, true)));

        // Each refresh reports exactly once, in order.
        assertEquals(Arrays.asList("10 false", "0 true", "0 false"), status);
    }
}
