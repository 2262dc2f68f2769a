/*
 * Wires a send-group-business-card dialog's view fields to views in a source hierarchy, and clears
 * them again on unbind. The constructor fills each field from the source by resource id. unbind
 * then nulls the same fields so the dialog no longer holds those views.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;

public class SendGroupBusinessCardDialog_ViewBinding implements Unbinder {
    private SendGroupBusinessCardDialog target;

    /**
     * Each lookup fails with an exception naming the field if its id is missing from the source or
     * the view has another type. So a layout change that drops or retypes one of these views
     * breaks binding at construction.
     */
    public SendGroupBusinessCardDialog_ViewBinding(SendGroupBusinessCardDialog target, View source) {
        this.target = target;

        target.tvSendToMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_to_message, "field 'tvSendToMessage'", TextView.class);
        target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared, so a second unbind call reaches the check and
        // throws instead of quietly nulling the fields again.
        SendGroupBusinessCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSendToMessage = null;
        target.tvCancelSend = null;
        target.tvUserNickname = null;
        target.tvGroupId = null;
        target.tvSendMessage = null;
        target.tvIntro = null;
        target.ivBgImg = null;
    }
}
