/*
 * Lets a presenter bound to this View hand a ready Android Bitmap to the screen through its one
 * extra callback.
 */
package net.pellara.pm.contract;

import android.graphics.Bitmap;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AvatarContract {
    interface Presenter extends PresenterLifecycle<AvatarContract.View> {

    }

    interface View extends LoadView {

        void showAvatar(Bitmap bitmap);
    }
}
