/*
 * Connects SendBusinessCardDialog's view fields to the views in an inflated layout, and
 * disconnects them again. The constructor looks up each id in source, casts the view to the
 * field's type and stores it in the dialog's package-private field. unbind clears every field once
 * and refuses a second call.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class SendBusinessCardDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SendBusinessCardDialog target;

    public SendBusinessCardDialog_ViewBinding(SendBusinessCardDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close_send_business_card, "field 'tvClose'", TextView.class);
        target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvSendBusinessCard = Utils.findRequiredViewAsType(source, R.id.tv_send_business_card, "field 'tvSendBusinessCard'", TextView.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.tvForwardMessageText = Utils.findRequiredViewAsType(source, R.id.tv_forward_message_text, "field 'tvForwardMessageText'", TextView.class);
        target.etSendLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_send_leave_message, "field 'etSendLeaveMessage'", EditText.class);
        target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
        target.ivForwardImage = Utils.findRequiredViewAsType(source, R.id.iv_forward_image, "field 'ivForwardImage'", ImageView.class);
        target.ivIsVideo = Utils.findRequiredViewAsType(source, R.id.iv_is_video, "field 'ivIsVideo'", ImageView.class);
        target.rlImageIsShow = Utils.findRequiredViewAsType(source, R.id.rl_image_is_show, "field 'rlImageIsShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SendBusinessCardDialog target = this.target;
        // A second unbind finds target already null and throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are, so the dialog is no longer reachable
        // from this object.
        this.target = null;

        target.tvClose = null;
        target.tvCancelSend = null;
        target.tvUserNickname = null;
        target.tvUserId = null;
        target.tvSendBusinessCard = null;
        target.tvSendMessage = null;
        target.tvForwardMessageText = null;
        target.etSendLeaveMessage = null;
        target.ivBgImg = null;
        target.ivForwardImage = null;
        target.ivIsVideo = null;
        target.rlImageIsShow = null;
    }
}
