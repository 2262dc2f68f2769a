// Stand-in for NetEase NIM UIKit's UserInfoProvider, which no registry serves.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {

    UserInfo getUserInfo(String account);
}
