// Stand-in for NetEase NIM SDK's MixPushService, which no registry serves: keeps whether push is on (there is no
// push channel in process).
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public class MixPushService {

    private volatile boolean enabled = true;

    public InvocationFuture<Void> enable(boolean enable) {
        enabled = enable;
        return InvocationFuture.success(null);
    }

    public boolean isEnable() {
        return enabled;
    }
}
