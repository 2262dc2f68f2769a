/*
 * Message list row for file messages that shows the file name, taken from the attachment's local
 * path or, when that is empty, its URL.
 */
package net.pellara.pm.im.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import net.pellara.pm.R;

/**
 * 文件消息: 显示文件名
 */
public class MsgViewHolderFile extends MsgViewHolderBase {

    private TextView tvFileName;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        tvFileName = findViewById(R.id.tv_file_name);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The local path wins whenever it is non-empty.
        String path = TextUtils.isEmpty(attachment.getPath()) ? attachment.getUrl() : attachment.getPath();
        // Text after the last slash: "/sd/a/b.pdf" gives "b.pdf", shown as "[文件] b.pdf"; with no
        // slash lastIndexOf is -1 and the whole string is kept.
        String name = TextUtils.isEmpty(path) ? "" : path.substring(path.lastIndexOf('/') + 1);
        tvFileName.setText("[文件] " + name);
    }
}
