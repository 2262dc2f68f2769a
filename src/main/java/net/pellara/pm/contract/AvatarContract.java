package net.pellara.pm.contract;

import android.graphics.Bitmap;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface AvatarContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showAvatar(Bitmap bitmap);
    }
}
