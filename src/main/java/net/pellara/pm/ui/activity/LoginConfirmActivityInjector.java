/*
 * Dagger members injector for LoginConfirmActivity. It keeps a QrcodeLoginPresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.QrcodeLoginPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class LoginConfirmActivityInjector implements MembersInjector<LoginConfirmActivity> {
    private final Provider<QrcodeLoginPresenter> presenterProvider;

    public LoginConfirmActivityInjector(Provider<QrcodeLoginPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LoginConfirmActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<LoginConfirmActivity> create(Provider<QrcodeLoginPresenter> presenterProvider) {
        return new LoginConfirmActivityInjector(presenterProvider);
    }

}
