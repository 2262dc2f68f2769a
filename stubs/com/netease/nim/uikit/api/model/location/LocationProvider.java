// Stand-in for NetEase NIM UIKit's LocationProvider, which no registry serves: how a picked location comes back.
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
