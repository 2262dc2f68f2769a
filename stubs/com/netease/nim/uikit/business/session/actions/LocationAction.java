// Stand-in for NetEase NIM UIKit's LocationAction, which no registry serves: asks the app's location provider for
// a place and sends it to the session as a location message.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.nim_message_plus_location, R.string.nim_input_panel_location);
    }

    @Override
    public void onClick() {
        if (NimUIKitImpl.locationProvider != null) {
            NimUIKitImpl.locationProvider.requestLocation(getActivity(), (longitude, latitude, address) ->
                    sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude, address)));
        }
    }
}
