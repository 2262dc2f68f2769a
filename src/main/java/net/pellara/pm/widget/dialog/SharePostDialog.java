/*
 * Shows a confirm-share dialog naming the target, with an optional post image and the post text.
 * Cancel dismisses the dialog. Submit runs the Runnable set through setOnSubmitListener and does
 * not close the dialog itself, so the Runnable must close it if that is wanted.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.utils.UrlCacheKey;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class SharePostDialog extends BaseAlertDialog<SharePostDialog> {
    String targetName;
    String imageUrl;
    String content;
    /**
     * Run on submit; while null, submit does nothing.
     */
    Runnable onShareAction;

    public SharePostDialog(Context context, String targetName, String imageUrl, String content) {
        super(context);
        this.targetName = targetName;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    private void initViews(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);
        TextView tvTarget = view.findViewById(R.id.tv_target);
        ImageView ivPost = view.findViewById(R.id.iv_post);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The target name follows a fixed label, so a null name prints as the text null.
        tvTarget.setText(String.format("分享给:%s", targetName));
        // With a null or empty URL the image view is hidden. Otherwise the image is loaded through
        // UrlCacheKey, with the feed placeholder used both while loading and on error.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(context)
                    .load(new UrlCacheKey(imageUrl))
                    .placeholder(R.drawable.icon_feed_list_placeholder)
                    .error(R.drawable.icon_feed_list_placeholder)
                    .into(ivPost);
        } else {
            ivPost.setVisibility(View.GONE);
        }
        tvContent.setText(content);
    }

    private void onSubmitClick(View view) {
        if (onShareAction != null) {
            onShareAction.run();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public View createView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_send_group_post, null, false);
        initViews(view);
        return view;
    }

    /**
     * Returns this for chaining. It can be called before or after the view is built, because
     * onSubmitClick reads the field at click time.
     */
    public SharePostDialog setOnSubmitListener(Runnable listener) {
        onShareAction = listener;
        return this;
    }

    @Override
    public void onViewReady() {

    }
}
