/*
 * Team chat customization for the IM UI kit: adds one title bar button and forwards its clicks and
 * activity results to a listener the caller supplies. The button's onClickNew hands context, view,
 * session id and account to the listener's initPopupWindow with the Team session type, while its
 * onClick does nothing. onActivityResult runs the parent's handling first, then the listener's.
 */
package net.pellara.pm.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

import net.pellara.pm.R;

/**
 * 群聊会话定制: 标题栏按钮打开圈子信息, 其余交给监听者
 */
public class SessionTeamCustomization extends SessionCustomization {

    private final SessionTeamCustomListener listener;

    public SessionTeamCustomization(SessionTeamCustomListener listener) {
        this.listener = listener;
        OptionsButton infoButton = new OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
            }

            @Override
            public void onClickNew(Context context, View view, String sessionId, String account) {
                // Qualified with the outer class so the field is read, not a name from the
                // anonymous class.
                SessionTeamCustomization.this.listener.initPopupWindow(context, view, sessionId, account, SessionTypeEnum.Team);
            }
        };
        infoButton.iconId = R.drawable.icon_right_more_black;
        // Assigns a new list holding just this button.
        buttons = new ArrayList<>();
        buttons.add(infoButton);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        listener.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Callbacks the chat screen's owner implements; in this class only initPopupWindow and
     * onActivityResult are called.
     */
    public interface SessionTeamCustomListener {

        void initPopupWindow(Context context, View view, String tid, String fromAccount, SessionTypeEnum sessionTypeEnum);

        void onSelectedAccountsResult(ArrayList<String> selectedAccounts);

        void onSelectedAccountFail();

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        void pollGroupNotify(String sessionId, String notifyId);

        void getGroupLastPost(String sessionId, String fromId);

        void endPoll();
    }
}
