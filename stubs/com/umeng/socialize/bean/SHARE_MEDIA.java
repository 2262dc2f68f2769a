// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {

    QQ("qq"),
    QZONE("qzone"),
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
