/*
 * Dagger members injector for NicknameEditActivity. It keeps a NicknamePresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.NicknamePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class NicknameEditActivityInjector implements MembersInjector<NicknameEditActivity> {
    private final Provider<NicknamePresenter> presenterProvider;

    public NicknameEditActivityInjector(Provider<NicknamePresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NicknameEditActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<NicknameEditActivity> create(Provider<NicknamePresenter> presenterProvider) {
        return new NicknameEditActivityInjector(presenterProvider);
    }

}
