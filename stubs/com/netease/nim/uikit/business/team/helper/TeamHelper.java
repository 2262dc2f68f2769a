// Stand-in for NetEase NIM UIKit's TeamHelper, which no registry serves.
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

public class TeamHelper {

    /** A team member's name to show, the logged-in account's own name too (never "我"). */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            return friend.getAlias();
        }
        return UserInfoHelper.getUserName(account);
    }
}
