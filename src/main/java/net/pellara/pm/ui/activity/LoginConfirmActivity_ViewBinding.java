/*
 * Binds LoginConfirmActivity's seven view fields to views under a layout root and clears them in
 * unbind, following the same once-only pattern as the login screen binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class LoginConfirmActivity_ViewBinding implements Unbinder {
    private LoginConfirmActivity target;

    public LoginConfirmActivity_ViewBinding(LoginConfirmActivity target, View source) {
        this.target = target;

        // Only tvTitle is looked up with a type check; the other six are assigned as plain View,
        // so their fields must be declared as View.
        target.flSync = Utils.findRequiredView(source, R.id.fl_sync, "field 'flSync'");
        target.ivSync = Utils.findRequiredView(source, R.id.iv_sync, "field 'ivSync'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvLogout = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind() {
        LoginConfirmActivity target = this.target;
        // Throws on a second call; target is nulled first so the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field set in the constructor.
        target.flSync = null;
        target.ivSync = null;
        target.tvTitle = null;
        target.tvLogin = null;
        target.tvCancel = null;
        target.tvLogout = null;
        target.ivBack = null;
    }
}
