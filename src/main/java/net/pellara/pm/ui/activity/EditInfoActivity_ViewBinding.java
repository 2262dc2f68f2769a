/*
 * Binds EditInfoActivity's view fields to views in the inflated layout, and clears them again. The
 * constructor looks up each id under source and assigns the matching field. The findRequired calls
 * name the field so a failed lookup can report it. unbind nulls the same fields, and it can
 * succeed only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.MyItemView;

/**
 * 修改用户信息
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. unbind uses it to detect a second call.
     */
    private EditInfoActivity target;

    public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view to the given class. Plain
        // findRequiredView is used for fields typed as View.
        target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llUserSexy = butterknife.internal.Utils.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSexy'");
        target.tvUserSexy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_sexy, "field 'tvUserSexy'", TextView.class);
        target.llUserNickname = butterknife.internal.Utils.findRequiredView(source, R.id.ll_nickname, "field 'llUserNickname'");
        target.tvUserNickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.llSignature = butterknife.internal.Utils.findRequiredView(source, R.id.ll_signature, "field 'llSignature'");
        target.tvSignature = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.ivUserImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
        target.flUserImg = butterknife.internal.Utils.findRequiredView(source, R.id.fl_user_img, "field 'flUserImg'");
        target.itemSchoolName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_school_name, "field 'itemSchoolName'", MyItemView.class);
        target.itemSchoolDepartment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_school_department, "field 'itemSchoolDepartment'", MyItemView.class);
        target.itemSchoolTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_school_time, "field 'itemSchoolTime'", MyItemView.class);
    }

    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding keeps no reference to the
        // activity afterwards.
        this.target = null;

        target.ivBack = null;
        target.llUserSexy = null;
        target.tvUserSexy = null;
        target.llUserNickname = null;
        target.tvUserNickname = null;
        target.llSignature = null;
        target.tvSignature = null;
        target.ivUserImg = null;
        target.flUserImg = null;
        target.itemSchoolName = null;
        target.itemSchoolDepartment = null;
        target.itemSchoolTime = null;
    }
}
