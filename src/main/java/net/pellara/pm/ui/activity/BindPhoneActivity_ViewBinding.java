/*
 * Finds the bind button, the verification code view and the two login input views in an inflated
 * layout by id and assigns them to the activity's fields. unbind later nulls the same four fields.
 */
package net.pellara.pm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.VerifyCodeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // from source or the view is not of the given class.
        target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", RoundTextView.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", VerifyCodeView.class);
        target.itemLoginPhone = Utils.findRequiredViewAsType(source, R.id.item_login_phone, "field 'itemLoginPhone'", LoginEditView.class);
        target.itemLoginPwd = Utils.findRequiredViewAsType(source, R.id.item_login_pwd, "field 'itemLoginPwd'", LoginEditView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call hits the check above instead of
        // running the resets again.
        this.target = null;

        target.tvBind = null;
        target.tvVerifyCode = null;
        target.itemLoginPhone = null;
        target.itemLoginPwd = null;
    }
}
