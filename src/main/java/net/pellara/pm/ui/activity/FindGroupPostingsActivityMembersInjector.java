/*
 * Routes a SearchPresenter provider into FindGroupPostingsActivity; the stored provider goes,
 * together with each non-null activity passed to injectMembers, to
 * MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindGroupPostingsActivityMembersInjector implements MembersInjector<FindGroupPostingsActivity> {

    private final Provider<SearchPresenter> presenterProvider;

    public FindGroupPostingsActivityMembersInjector(Provider<SearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns the interface type, hiding this concrete class; each call yields a new instance
     * wrapping the given provider.
     */
    public static MembersInjector<FindGroupPostingsActivity> create(
            Provider<SearchPresenter> presenterProvider) {
        return new FindGroupPostingsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FindGroupPostingsActivity instance) {
        // Null targets throw here with a fixed message instead of reaching the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
