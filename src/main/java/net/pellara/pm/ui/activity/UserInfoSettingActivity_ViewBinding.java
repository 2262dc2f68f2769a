/*
 * Looks up nine views of the user settings screen by resource id inside a source view and stores
 * them straight into the activity's fields, so the activity can use them without its own lookups.
 * The constructor fills the fields and unbind later empties them. Both sides share the target
 * reference, which must be set by the constructor before unbind runs, and unbind may succeed only
 * once.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled; it becomes null after the first unbind and then
     * marks the binding as spent.
     */
    private UserInfoSettingActivity target;

    public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the given class, and
        // the quoted field name goes into that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.itemEditMark = Utils.findRequiredViewAsType(source, R.id.item_edit_mark, "field 'itemEditMark'", MyItemView.class);
        target.switchNoSee = Utils.findRequiredViewAsType(source, R.id.switch_no_see, "field 'switchNoSee'", Switch.class);
        target.itemUserBlack = Utils.findRequiredViewAsType(source, R.id.item_user_black, "field 'itemUserBlack'", MyItemView.class);
        target.itemUserAttention = Utils.findRequiredViewAsType(source, R.id.item_user_attention, "field 'itemUserAttention'", MyItemView.class);
        target.itemUserReport = Utils.findRequiredViewAsType(source, R.id.item_user_report, "field 'itemUserReport'", MyItemView.class);
        target.itemUserRecommend = Utils.findRequiredViewAsType(source, R.id.item_user_recommend, "field 'itemUserRecommend'", MyItemView.class);
        target.switchNotToOther = Utils.findRequiredViewAsType(source, R.id.switch_not_to_other, "field 'switchNotToOther'", Switch.class);
        target.llOtherParent = Utils.findRequiredViewAsType(source, R.id.ll_other_parent, "field 'llOtherParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoSettingActivity target = this.target;
        // A second unbind call lands here and throws rather than silently repeating the clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        // Nulling every bound field lets the activity stop holding on to these views.
        target.titleBar = null;
        target.itemEditMark = null;
        target.switchNoSee = null;
        target.itemUserBlack = null;
        target.itemUserAttention = null;
        target.itemUserReport = null;
        target.itemUserRecommend = null;
        target.switchNotToOther = null;
        target.llOtherParent = null;
    }
}
