/*
 * Receives the tapped view and the user behind a tapped mention.
 */
package net.pellara.pm.widget.rich.callback;

import android.view.View;

import net.pellara.pm.widget.rich.UserModel;

/**
 * 点击文本中的 @用户
 */
public interface AtUserCallback {
    void onClick(View view, UserModel userModel);
}
