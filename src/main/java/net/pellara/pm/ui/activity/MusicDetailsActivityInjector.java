/*
 * Dagger members injector for MusicDetailsActivity. It keeps a MusicDetailPresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.MusicDetailPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MusicDetailsActivityInjector implements MembersInjector<MusicDetailsActivity> {
    private final Provider<MusicDetailPresenter> presenterProvider;

    public MusicDetailsActivityInjector(Provider<MusicDetailPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MusicDetailsActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MusicDetailsActivity> create(Provider<MusicDetailPresenter> presenterProvider) {
        return new MusicDetailsActivityInjector(presenterProvider);
    }

}
