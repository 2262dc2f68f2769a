/*
 * Dagger members injector for LikeMessageActivity. It keeps an UpvoteListPresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.UpvoteListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class LikeMessageActivityInjector implements MembersInjector<LikeMessageActivity> {
    private final Provider<UpvoteListPresenter> presenterProvider;

    public LikeMessageActivityInjector(Provider<UpvoteListPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LikeMessageActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<LikeMessageActivity> create(Provider<UpvoteListPresenter> presenterProvider) {
        return new LikeMessageActivityInjector(presenterProvider);
    }

}
