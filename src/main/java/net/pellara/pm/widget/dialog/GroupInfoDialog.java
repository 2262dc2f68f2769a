/*
 * Shows a group's avatar and description in a dialog with a close button. The constructor stores
 * both values, createView builds the layout and starts the avatar load, and onViewReady fills in
 * the description text.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class GroupInfoDialog extends BaseAlertDialog<GroupInfoDialog> {
    private ImageView icon;
    private TextView descView;
    private String avatarUrl;
    private String description;

    public GroupInfoDialog(Context context, String avatarUrl, String description) {
        super(context);
        this.avatarUrl = avatarUrl;
        this.description = description;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_group_info, null, false);
        // The close icon only dismisses the dialog.
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        icon = view.findViewById(R.id.iv_group_icon);
        descView = view.findViewById(R.id.tv_group_desc);
        // Lets a long description scroll inside the text view instead of being cut off.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Loads the avatar URL into the icon, showing a light gray placeholder until the image
        // arrives.
        GlideApp.with(context)
                .load(avatarUrl)
                .placeholder(R.color.gray_light)
                .into(icon);
        return view;
    }

    @Override
    public void onViewReady() {
        // descView is assigned only in createView, so createView must have run before this.
        descView.setText(description);
    }
}
