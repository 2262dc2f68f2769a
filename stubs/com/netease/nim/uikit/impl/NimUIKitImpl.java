// Stand-in for NetEase NIM UIKit's NimUIKitImpl, which no registry serves: what NimUIKit was given, for the kit's
// own screens and the app's view holders (besides the kit's own one for locations).
package com.netease.nim.uikit.impl;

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
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderLocation;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKitImpl {

    public static Context context;
    public static SessionEventListener sessionListener;
    public static SessionCustomization commonP2PSessionCustomization;
    public static SessionCustomization commonTeamSessionCustomization;
    public static MsgForwardFilter msgForwardFilter;
    public static MsgRevokeFilter msgRevokeFilter;
    public static LocationProvider locationProvider;
    public static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    public static Class<? extends MsgViewHolderBase> tipMsgViewHolder;
    /**
     * Fixed to UserService here, where UIKit lets the app hand in its own provider.
     */
    public static final UserInfoProvider userInfoProvider = account -> NIMClient.getService(UserService.class).getUserInfo(account);
    public static final TeamProvider teamProvider = tid -> TeamDataCache.getInstance().getTeamById(tid);
    public static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    public static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();

    static {
        // Only locations are mapped to start, unlike UIKit, whose factory registers its own
        // holders for more attachment types.
        viewHolders.put(LocationAttachment.class, MsgViewHolderLocation.class);
    }

    private NimUIKitImpl() {
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }
}
