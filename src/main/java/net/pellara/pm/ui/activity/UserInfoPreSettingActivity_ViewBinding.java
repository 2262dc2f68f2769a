/*
 * Connects seven views of a UserInfoPreSettingActivity to its fields and releases them again: an
 * image, a LoginEditView, three radio buttons with their radio group, and a round text view. Each
 * view is a required lookup, so a missing id or wrong view type throws while binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.LoginEditView;

public class UserInfoPreSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and null after unbind, which is how a repeated unbind is detected.
     */
    private UserInfoPreSettingActivity target;

    public UserInfoPreSettingActivity_ViewBinding(UserInfoPreSettingActivity target, View source) {
        this.target = target;

        // Throws, naming ivImgAdd, if the layout has no iv_img_add or it is not an ImageView.
        target.ivImgAdd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
        target.itemUserNick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_user_nick, "field 'itemUserNick'", LoginEditView.class);
        target.rbMan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rgSexParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_sex_parent, "field 'rgSexParent'", RadioGroup.class);
        target.tvJumpPm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_jump_pm, "field 'tvJumpPm'", RoundTextView.class);
        target.rbPrivate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    }

    @Override
    public void unbind() {
        UserInfoPreSettingActivity target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor field by field; keep both lists in step when views are added.
        target.ivImgAdd = null;
        target.itemUserNick = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgSexParent = null;
        target.tvJumpPm = null;
        target.rbPrivate = null;
    }
}
