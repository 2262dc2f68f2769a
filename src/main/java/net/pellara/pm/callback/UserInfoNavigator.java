/*
 * Callback that receives a UserModel when that user's info should be opened.
 */
package net.pellara.pm.callback;

import net.pellara.pm.widget.rich.UserModel;

public interface UserInfoNavigator {
    void toGoUserInfo(UserModel userModel);
}
