// Stand-in for the app's fork of NetEase NIM UIKit's BaseMessageActivity, which no registry serves: a plain chat
// screen listing the session's messages through the registered view holders, with a text box, the kit's location
// action beside the session customization's actions, and its title-bar buttons; it keeps an unsent text as the
// session's draft.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.ImHelper;
import com.netease.nim.uikit.UnreadMsgAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMessageActivity extends AppCompatActivity
        implements MessageListPanelHelper.LocalMessageObserver, UserInfoObserver {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_GROUP_ID = "groupId";
    private static final String EXTRA_ANCHOR = "anchor";
    private static final int MESSAGE_LIMIT = 100;

    protected String sessionId;
    protected String groupId;
    protected SessionCustomization customization;
    protected RecyclerView messageListView;
    protected EditText editText;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private final Observer<List<IMMessage>> incomingObserver = this::onMessagesIncoming;

    public abstract SessionTypeEnum getSessionType();

    protected abstract SessionCustomization getCustomization();

    static void start(Context context, Class<? extends BaseMessageActivity> activity, String account, String groupId,
                      IMMessage anchor) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        customization = getCustomization();
        findViewById(R.id.nim_message_back).setOnClickListener(v -> finish());
        refreshTitle();

        messageListView = findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(messageListView, items);
        messageListView.setAdapter(adapter);
        editText = findViewById(R.id.editTextMessage);
        editText.setText(ImHelper.getInstance().getMessageDraft(sessionId));
        findViewById(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        addCustomization();

        loadMessages((IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR));
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(this, true);
        NimUIKit.getUserInfoObservable().registerObserver(this, true);
    }

    private void refreshTitle() {
        ((TextView) findViewById(R.id.nim_message_title)).setText(UserInfoHelper.getUserTitleName(sessionId, getSessionType()));
    }

    private void addCustomization() {
        if (customization != null && customization.buttons != null) {
            LinearLayout buttons = findViewById(R.id.nim_message_buttons);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            for (SessionCustomization.OptionsButton button : customization.buttons) {
                ImageView view = new ImageView(this);
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setImageResource(button.iconId);
                view.setOnClickListener(v -> button.onClickNew(this, v, sessionId, TextUtils.isEmpty(groupId) ? sessionId : groupId));
                buttons.addView(view, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        List<BaseAction> actionList = new ArrayList<>();
        actionList.add(new LocationAction());
        if (customization != null && customization.actions != null) {
            actionList.addAll(customization.actions);
        }
        LinearLayout actions = findViewById(R.id.nim_message_actions);
        for (int i = 0; i < actionList.size(); i++) {
            BaseAction action = actionList.get(i);
            action.setContainer(this, i);
            Button view = new Button(this);
            if (action.getTitleId() != 0) {
                view.setText(action.getTitleId());
            }
            view.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            view.setOnClickListener(v -> action.onClick());
            actions.addView(view);
        }
    }

    /** The newest messages, with the "new messages" divider before the unread ones, scrolled to the anchor if any. */
    private void loadMessages(IMMessage anchor) {
        final int unread = ImHelper.getInstance().getUnreadMsgCount(sessionId, getSessionType() == SessionTypeEnum.Team ? 1 : 0);
        // Only the newest 100 messages are loaded, once, and nothing older is fetched when the
        // list is scrolled up. The UIKit's message list panel instead loads a page at a time and
        // loads more when pulled. A failed or thrown query leaves the list as it was, which on
        // first open is empty.
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, getSessionType(), 0, MESSAGE_LIMIT)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        items.clear();
                        items.addAll(messages);
                        if (unread > 0 && unread < items.size()) {
                            items.add(items.size() - unread,
                                    MessageBuilder.createCustomMessage(sessionId, getSessionType(), new UnreadMsgAttachment()));
                        }
                        adapter.notifyDataSetChanged();
                        int position = anchor != null ? items.indexOf(anchor) : -1;
                        if (!items.isEmpty()) {
                            messageListView.scrollToPosition(position >= 0 ? position : items.size() - 1);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private void sendText() {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text.trim()) && sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text))) {
            editText.setText("");
        }
    }

    /** Sends the message unless the customization refuses it; a team message carries its circle's id locally. */
    public boolean sendMessage(final IMMessage message) {
        if (customization != null && !customization.isAllowSendMessage(message)) {
            return false;
        }
        if (!TextUtils.isEmpty(groupId)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupId);
            message.setLocalExtension(localExtension);
        }
        // Here the message joins the list only after the send succeeds, and a failed send shows
        // nothing. The UIKit's message fragment instead adds the message at once and shows whether
        // it is sending or has failed.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                appendMessage(message);
                SessionEventListener listener = NimUIKitImpl.getSessionListener();
                if (listener != null) {
                    listener.onSendMessageSuccess(BaseMessageActivity.this, message);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        return true;
    }

    private void onMessagesIncoming(List<IMMessage> messages) {
        runOnUiThread(() -> {
            for (IMMessage message : messages) {
                appendMessage(message);
            }
        });
    }

    private void appendMessage(IMMessage message) {
        if (message.getSessionType() != getSessionType() || !TextUtils.equals(message.getSessionId(), sessionId)
                || items.contains(message)) {
            return;
        }
        items.add(message);
        adapter.notifyItemInserted(items.size() - 1);
        messageListView.scrollToPosition(items.size() - 1);
    }

    @Override
    public void onAddMessage(IMMessage message) {
        runOnUiThread(() -> appendMessage(message));
    }

    @Override
    public void onClearMessages(String account) {
        if (TextUtils.equals(account, sessionId) || !TextUtils.isEmpty(groupId) && TextUtils.equals(account, groupId)) {
            runOnUiThread(() -> {
                items.clear();
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        refreshTitle();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, getSessionType());
        ImHelper.getInstance().setUnreadCount(sessionId, getSessionType() == SessionTypeEnum.Team ? 1 : 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, getSessionType());
        ImHelper.getInstance().saveMessageDraft(sessionId, editText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(this, false);
        NimUIKit.getUserInfoObservable().registerObserver(this, false);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the customization. The UIKit also hands them to its input panel,
        // which picks the action from the request code's high byte (see
        // BaseAction.makeRequestCode) and passes that action the low byte. This activity never
        // calls an action's own onActivityResult.
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGroupId() {
        return groupId;
    }
}
