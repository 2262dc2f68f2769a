/*
 * Connects SendMessageDialog's eight view fields to the views in an inflated layout, and clears
 * them again. The constructor finds each id in source and casts the view to the declared type,
 * including the third-party RoundTextView and CircleImageView. unbind nulls every field and can
 * run only once.
 */
package net.pellara.pm.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;

public class SendMessageDialog_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private SendMessageDialog target;

    public SendMessageDialog_ViewBinding(SendMessageDialog target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view's type differs, naming the
        // field in the message.
        target.ivSayHello = Utils.findRequiredViewAsType(source, R.id.iv_say_hello, "field 'ivSayHello'", ImageView.class);
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvChangeNext = Utils.findRequiredViewAsType(source, R.id.tv_change_next, "field 'tvChangeNext'", RoundTextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rvMessageDefault = Utils.findRequiredViewAsType(source, R.id.rv_message_default, "field 'rvMessageDefault'", RecyclerView.class);
        target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
        target.ivSendMessage = Utils.findRequiredViewAsType(source, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    }

    @Override
    public void unbind() {
        SendMessageDialog target = this.target;
        // Calling unbind again after a successful unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSayHello = null;
        target.ivUserImg = null;
        target.tvUserName = null;
        target.tvChangeNext = null;
        target.ivClose = null;
        target.rvMessageDefault = null;
        target.etSendMessage = null;
        target.ivSendMessage = null;
    }
}
