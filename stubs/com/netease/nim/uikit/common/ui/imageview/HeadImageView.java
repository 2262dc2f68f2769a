// Stand-in for NetEase NIM UIKit's HeadImageView, which no registry serves: a round avatar.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadImageView extends CircleImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        Glide.with(getContext())
                .load(userInfo != null ? userInfo.getAvatar() : null)
                .apply(new RequestOptions().placeholder(R.drawable.nim_avatar_default)
                        .fallback(R.drawable.nim_avatar_default).dontAnimate())
                .into(this);
    }
}
