// Stand-in for the app's fork of NetEase NIM UIKit's NimUIKit (com.netease.nim.uikit.api), which no registry
// serves: login through the SDK, the chat screens, and what the app registers with the kit.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.MsgForwardFilter;
import com.netease.nim.uikit.api.model.session.MsgRevokeFilter;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class NimUIKit {

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKitImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    public static String getAccount() {
        return SDKCache.account;
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        P2PMessageActivity.start(context, account, anchor);
    }

    public static void startTeamSession(Context context, String tid) {
        TeamMessageActivity.start(context, tid, null, null);
    }

    public static void startTeamSessionByPm(Context context, String tid, String groupId, IMMessage anchor) {
        TeamMessageActivity.start(context, tid, groupId, anchor);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.tipMsgViewHolder = viewHolder;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.commonTeamSessionCustomization = customization;
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.sessionListener = listener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.msgForwardFilter = filter;
    }

    public static void setLocationProvider(LocationProvider provider) {
        NimUIKitImpl.locationProvider = provider;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.msgRevokeFilter = filter;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return NimUIKitImpl.teamProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.userInfoObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return NimUIKitImpl.teamChangedObservable;
    }
}
