// Stand-in for NetEase NIM UIKit's MsgDataProvider, which no registry serves: full-text search of all sessions.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public class MsgDataProvider {

    public static InvocationFuture<List<MsgIndexRecord>> searchSession(String query) {
        return NIMClient.getService(MsgService.class).searchAllSession(query, -1);
    }
}
