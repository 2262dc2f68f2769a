/*
 * Copies views out of an inflated layout into an activity's fields and later clears them. The
 * constructor looks up each view by id and casts it, and unbind() drops every reference, so the
 * activity stops holding the view tree. Unbind is allowed only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.TransparentTextView;
import net.pellara.pm.widget.rich.RichEditText;

public class FeedCommentsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(); null means the bindings have already
     * been cleared.
     */
    private FeedCommentsActivity target;

    /**
     * Each lookup fails with an exception, naming the field in its message, if the id is missing
     * from source or the view has another type.
     */
    public FeedCommentsActivity_ViewBinding(FeedCommentsActivity target2, View source) {
        this.target = target2;
        target2.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target2.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.ttv_comments_number, "field 'tvCommentCount'", TransparentTextView.class);
        target2.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_comments, "field 'refreshLayout'", SmartRefreshLayout.class);
        target2.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
        target2.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
        target2.richEditText = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'richEditText'", RichEditText.class);
        target2.ivAtFriend = Utils.findRequiredViewAsType(source, R.id.iv_at_friend, "field 'ivAtFriend'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedCommentsActivity target2 = this.target;
        // A second unbind() call lands here and throws instead of silently doing nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields stops the activity from keeping the views alive after unbinding.
        target2.llRootView = null;
        target2.tvCommentCount = null;
        target2.refreshLayout = null;
        target2.rvComments = null;
        target2.llComments = null;
        target2.richEditText = null;
        target2.ivAtFriend = null;
    }
}
