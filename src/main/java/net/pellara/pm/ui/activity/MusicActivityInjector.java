/*
 * Dagger members injector for MusicActivity. It keeps a MusicCategoryPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.MusicCategoryPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MusicActivityInjector implements MembersInjector<MusicActivity> {
    private final Provider<MusicCategoryPresenter> presenterProvider;

    public MusicActivityInjector(Provider<MusicCategoryPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MusicActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MusicActivity> create(Provider<MusicCategoryPresenter> presenterProvider) {
        return new MusicActivityInjector(presenterProvider);
    }

}
