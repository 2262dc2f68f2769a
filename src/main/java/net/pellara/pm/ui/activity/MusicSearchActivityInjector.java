/*
 * Dagger members injector for MusicSearchActivity. It keeps a MusicListPresenter provider, the
 * same presenter type HotMusicActivityInjector uses, and hands the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter when injectMembers runs.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MusicSearchActivityInjector implements MembersInjector<MusicSearchActivity> {
    private final Provider<MusicListPresenter> presenterProvider;

    public MusicSearchActivityInjector(Provider<MusicListPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MusicSearchActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MusicSearchActivity> create(Provider<MusicListPresenter> presenterProvider) {
        return new MusicSearchActivityInjector(presenterProvider);
    }

}
