// Stand-in for NetEase NIM SDK's FriendService, which no registry serves: keeps the friends (with their alias),
// the blacklist and the accounts whose messages are muted, in process.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FriendService {

    /**
     * Held in memory only, so friends, aliases, the blacklist and mutes start empty on each run,
     * whereas the SDK syncs them with its server.
     */
    private final Map<String, Friend> friends = new HashMap<>();
    private final Set<String> blackList = new HashSet<>();
    private final Set<String> muted = new HashSet<>();

    /**
     * Adds the account at once with no alias and ignores the verify type, where the SDK sends the
     * request through its server.
     */
    public synchronized InvocationFuture<Void> addFriend(AddFriendData data) {
        if (!friends.containsKey(data.getAccount())) {
            friends.put(data.getAccount(), new Friend(data.getAccount(), null));
        }
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> deleteFriend(String account) {
        return friends.remove(account) != null ? InvocationFuture.success(null)
                : InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    public synchronized Friend getFriendByAccount(String account) {
        return friends.get(account);
    }

    public synchronized InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Friend friend = friends.get(account);
        if (friend == null) {
            return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        Object alias = fields.containsKey(FriendFieldEnum.ALIAS) ? fields.get(FriendFieldEnum.ALIAS) : friend.getAlias();
        friends.put(account, new Friend(account, alias != null ? alias.toString() : null));
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        blackList.add(account);
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        blackList.remove(account);
        return InvocationFuture.success(null);
    }

    public synchronized boolean isInBlackList(String account) {
        return blackList.contains(account);
    }

    public synchronized boolean isNeedMessageNotify(String account) {
        return !muted.contains(account);
    }

    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            muted.remove(account);
        } else {
            muted.add(account);
        }
        return InvocationFuture.success(null);
    }
}
