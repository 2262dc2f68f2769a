/*
 * Renders a sticker message by casting the message's attachment to StickerAttachment and loading a
 * PNG from the app's assets into the image view with Glide. The image view is looked up in
 * inflateContentView, so that call must come before bindContentView. Both background methods
 * return 0 instead of a drawable resource id.
 */
package net.pellara.pm.im.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.im.extension.StickerAttachment;

/**
 * 贴图消息: 贴图在 assets/sticker/分类/贴图名.png
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView ivSticker;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_sticker;
    }

    @Override
    protected void inflateContentView() {
        ivSticker = findViewById(R.id.iv_sticker);
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // A message with no attachment returns early, so the image view is left as it was.
        if (attachment == null) {
            return;
        }
        Glide.with(context)
                .load("file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png")
                .into(ivSticker);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
