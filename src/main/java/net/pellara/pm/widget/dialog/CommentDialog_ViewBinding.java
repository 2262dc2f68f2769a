/*
 * Fills CommentDialog's three view fields from the inflated root by id and clears them on unbind;
 * ButterKnife.bind in CommentDialog.createView creates it.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.rich.RichEditText;

public class CommentDialog_ViewBinding implements Unbinder {
    private CommentDialog target;

    public CommentDialog_ViewBinding(CommentDialog target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has another type,
        // and the string names the field in that error.
        target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", RichEditText.class);
        target.ivAtFriend = Utils.findRequiredViewAsType(source, R.id.iv_at_friend, "field 'ivAtFriend'", ImageView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etCommentInput = null;
        target.ivAtFriend = null;
        target.ivSend = null;
    }
}
