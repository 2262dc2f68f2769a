/*
 * Fills seven fields of the activity with views found by id under `source`, and `unbind` sets the
 * same seven fields back to null so the activity no longer holds them. Binding must happen before
 * the fields are used, and unbinding is allowed once.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.CustomEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and `unbind`.
     */
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // Throws if `title_bar` is absent or is not a CommonTitleBar, and the quoted field name
        // appears in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvImageSum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tvImageSum'", TextView.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'addImageView'", LinearLayout.class);
        target.upImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_up_image, "field 'upImageLayout'", LinearLayout.class);
        target.btnAddMailList = Utils.findRequiredViewAsType(source, R.id.btn_add_mail_list, "field 'btnAddMailList'", Button.class);
        // The field's declared class is CustomEditText, so `et_complaints_content` must be that
        // class for the cast check to pass.
        target.customEditText = Utils.findRequiredViewAsType(source, R.id.et_complaints_content, "field 'customEditText'", CustomEditText.class);
        target.cetPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'cetPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means `unbind` already ran, so a second call fails here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set. A field added to the constructor must
        // also be cleared here, or the activity keeps holding that view.
        target.titleBar = null;
        target.tvImageSum = null;
        target.addImageView = null;
        target.upImageLayout = null;
        target.btnAddMailList = null;
        target.customEditText = null;
        target.cetPhone = null;
    }
}
