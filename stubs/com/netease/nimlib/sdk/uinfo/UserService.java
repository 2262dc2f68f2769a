// Stand-in for NetEase NIM SDK's UserService, which no registry serves. With no NIM server, the users known are the
// logged-in account and the accounts met in the in-process store (senders and P2P sessions), by account only.
package com.netease.nimlib.sdk.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.MsgDBHelper;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        boolean known = account.equals(SDKCache.account);
        for (IMMessage message : MsgDBHelper.queryAllMessages()) {
            if (known) {
                break;
            }
            known = account.equals(message.getFromAccount())
                    || message.getSessionType() == SessionTypeEnum.P2P && account.equals(message.getSessionId());
        }
        return known ? new NimUserInfo(account) : null;
    }
}
