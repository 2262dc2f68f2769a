// Stand-in for NetEase NIM SDK's UserService, which no registry serves. The users known are the accounts the app's
// backend registered with NIM, with their names and avatars (NimServer), and the logged-in account and the accounts
// met in the in-process store (senders and P2P sessions), by account only.
package com.netease.nimlib.sdk.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.MsgDBHelper;

import org.json.JSONObject;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        JSONObject user = NimServer.user(account);
        if (user != null) {
            return new NimUserInfo(account, user.optString("name", null), user.optString("icon", null));
        }
        boolean known = account.equals(SDKCache.account);
        for (IMMessage message : MsgDBHelper.queryAllMessages()) {
            if (known) {
                break;
            }
            known = account.equals(message.getFromAccount())
                    || message.getSessionType() == SessionTypeEnum.P2P && account.equals(message.getSessionId());
        }
        return known ? new NimUserInfo(account, null, null) : null;
    }
}
