// Stand-in for NetEase NIM UIKit's LocationProvider, which no registry serves: how the kit asks the app for a
// location and how the picked location comes back.
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

public interface LocationProvider {

    void requestLocation(Context context, Callback callback);

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
