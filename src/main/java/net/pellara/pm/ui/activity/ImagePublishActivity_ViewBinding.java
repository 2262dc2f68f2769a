/*
 * Looks up eight views by id in the given source view and stores each one, cast to its expected
 * type, in a field of the activity. Later, unbind clears those fields and the held activity
 * reference. The constructor must run before unbind, and unbind succeeds only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.rich.RichEditText;

public class ImagePublishActivity_ViewBinding implements Unbinder {
    private ImagePublishActivity target;

    public ImagePublishActivity_ViewBinding(ImagePublishActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing from source
        // or the view is not of the given class.
        target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'etPublishContent'", RichEditText.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvAtFriend = Utils.findRequiredViewAsType(source, R.id.tv_at_friend, "field 'tvAtFriend'", RoundTextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.flPublish = Utils.findRequiredViewAsType(source, R.id.fl_publish, "field 'flPublish'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.switchSyncContent = Utils.findRequiredViewAsType(source, R.id.switch_sync_content, "field 'switchSyncContent'", Switch.class);
        target.rlSyncContent = Utils.findRequiredViewAsType(source, R.id.rl_sync_content, "field 'rlSyncContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImagePublishActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for clearing the fields below after this
        // binding releases it.
        this.target = null;

        target.etPublishContent = null;
        target.rvImage = null;
        target.tvAtFriend = null;
        target.tvPublish = null;
        target.flPublish = null;
        target.titleBar = null;
        target.switchSyncContent = null;
        target.rlSyncContent = null;
    }
}
