// Stand-in for NetEase NIM UIKit's MsgViewHolderLocation, which no registry serves: a location message, shown by
// its address (the stand-in draws no map).
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;

public class MsgViewHolderLocation extends MsgViewHolderText {

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        bodyText.setText(((LocationAttachment) message.getAttachment()).getAddress());
    }
}
