/*
 * Binds six view fields of a MyQRCodeActivity to views found by id under a root view, and releases
 * them later. The constructor assigns every field; unbind must then run once, leaving the fields
 * and this binding's reference null.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
    private MyQRCodeActivity target;

    public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view isn't the named class, so the layout
        // must hold all six views.
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImage'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_user_school_name, "field 'tvUserSchoolName'", TextView.class);
        target.ivUserSexy = Utils.findRequiredViewAsType(source, R.id.iv_user_sexy, "field 'ivUserSexy'", ImageView.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        // The layout_user_info view is checked only as a ViewGroup, so any layout subclass there
        // passes.
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'rlUserInfo'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MyQRCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.ivUserImage = null;
        target.tvUserName = null;
        target.tvUserSchoolName = null;
        target.ivUserSexy = null;
        target.ivQRCode = null;
        target.rlUserInfo = null;
    }
}
