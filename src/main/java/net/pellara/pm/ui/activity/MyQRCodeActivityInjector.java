/*
 * Dagger members injector for MyQRCodeActivity. It keeps a QrCodePresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.QrCodePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MyQRCodeActivityInjector implements MembersInjector<MyQRCodeActivity> {
    private final Provider<QrCodePresenter> presenterProvider;

    public MyQRCodeActivityInjector(Provider<QrCodePresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyQRCodeActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MyQRCodeActivity> create(Provider<QrCodePresenter> presenterProvider) {
        return new MyQRCodeActivityInjector(presenterProvider);
    }

}
