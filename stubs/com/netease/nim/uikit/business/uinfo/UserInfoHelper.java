// Stand-in for NetEase NIM UIKit's UserInfoHelper, which no registry serves: names to show for accounts.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {

    /** The title of a session: a friend's alias or a user's name, a team's name; the id when there is none. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
        }
        if (TextUtils.equals(id, NimUIKit.getAccount())) {
            return "我的电脑";
        }
        return getUserDisplayName(id);
    }

    /** "我" for the logged-in account, else the alias, the name or the account. */
    public static String getUserDisplayName(String account) {
        if (TextUtils.equals(account, NimUIKit.getAccount())) {
            return "我";
        }
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            return friend.getAlias();
        }
        return getUserName(account);
    }

    public static String getUserName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }
}
