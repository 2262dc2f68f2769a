/*
 * Connects the views in VideoPublishActivity's layout to its fields. The constructor looks up each
 * id under source and assigns the typed view to the target. unbind() nulls the same eight fields
 * and may be called only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;
import net.pellara.pm.widget.rich.RichEditText;

public class VideoPublishActivity_ViewBinding implements Unbinder {
	private VideoPublishActivity target;

	public VideoPublishActivity_ViewBinding(VideoPublishActivity target, View source) {
		this.target = target;

		// Each lookup throws an IllegalStateException naming the field if the id is absent or its
		// view has another type, so binding fails as a whole rather than leaving a field null.
		target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'etPublishContent'", RichEditText.class);
		target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", RoundedImageView.class);
		target.tvAtFriend = Utils.findRequiredViewAsType(source, R.id.tv_at_friend, "field 'tvAtFriend'", RoundTextView.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.flAddDraftBox = Utils.findRequiredViewAsType(source, R.id.fl_add_draft_box, "field 'flAddDraftBox'", FrameLayout.class);
		target.flPublish = Utils.findRequiredViewAsType(source, R.id.fl_publish, "field 'flPublish'", FrameLayout.class);
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
	}

	@Override
	public void unbind() {
		VideoPublishActivity target = this.target;
		// Calling unbind() a second time ends here with an exception.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is dropped before the fields are reset, so any later unbind() call fails
		// the null check above.
		this.target = null;

		// Nulling each field stops the activity from keeping these views reachable after
		// unbinding.
		target.etPublishContent = null;
		target.ivVideoImg = null;
		target.tvAtFriend = null;
		target.ivBack = null;
		target.flAddDraftBox = null;
		target.flPublish = null;
		target.tvBack = null;
		target.tvCancel = null;
	}
}
