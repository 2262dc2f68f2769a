/*
 * Wires LoginActivity's view fields to views found under a given layout root, and clears them
 * again on unbind. The constructor looks up each id under source and assigns it, cast to the
 * field's type. unbind nulls the same ten fields and forgets the activity, so it can succeed only
 * once after construction.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.VerifyCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards marks the bindings as
     * already cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under source or the view is
        // not of the given class, so the layout must contain all ten ids with matching view types.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", RoundTextView.class);
        target.ivWechatShare = Utils.findRequiredViewAsType(source, R.id.iv_wechat_share, "field 'ivWechatShare'", ImageView.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", VerifyCodeView.class);
        target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        target.itemLoginPhone = Utils.findRequiredViewAsType(source, R.id.item_login_phone, "field 'itemLoginPhone'", LoginEditView.class);
        target.itemLoginPwd = Utils.findRequiredViewAsType(source, R.id.item_login_pwd, "field 'itemLoginPwd'", LoginEditView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.llWeChat = Utils.findRequiredViewAsType(source, R.id.ll_weChat, "field 'llWeChat'", LinearLayout.class);
        target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even a partly finished unbind cannot be repeated.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivBack = null;
        target.tvLogin = null;
        target.ivWechatShare = null;
        target.tvVerifyCode = null;
        target.tvUserProtocol = null;
        target.itemLoginPhone = null;
        target.itemLoginPwd = null;
        target.llTips = null;
        target.llWeChat = null;
        target.cbAgreeProtocol = null;
    }
}
