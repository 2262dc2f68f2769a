/*
 * Returns the account currently logged in to the IM UI kit, read straight from it.
 */
package net.pellara.pm.im;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信当前登录帐号
 */
public class DemoCache {

    public static String getAccount() {
        return NimUIKit.getAccount();
    }
}
