// Stand-in for NetEase NIM UIKit's BaseAction, which no registry serves: a button under a chat screen's text box
// (e.g. the app's business card). The screen gives it its activity and session, and passes back results of
// activities started with makeRequestCode through the session customization.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {

    private final int iconResId;
    private final int titleId;
    private BaseMessageActivity container;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(BaseMessageActivity container, int index) {
        this.container = container;
        this.index = index;
    }

    public Activity getActivity() {
        return container;
    }

    public String getAccount() {
        return container.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return container.getSessionType();
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The action's request code, told apart from other actions' by its index in the high byte. */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    protected void sendMessage(IMMessage message) {
        container.sendMessage(message);
    }
}
