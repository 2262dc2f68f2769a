/*
 * Dagger members injector for FindMoreGroupPostingsActivity: after rejecting a null instance it
 * passes the SearchPresenter provider to the base activity injector, which sets the presenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindMoreGroupPostingsActivityInjector implements MembersInjector<FindMoreGroupPostingsActivity> {
    private final Provider<SearchPresenter> presenterProvider;

    public FindMoreGroupPostingsActivityInjector(Provider<SearchPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FindMoreGroupPostingsActivity instance) {
        // A null instance throws NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<FindMoreGroupPostingsActivity> create(Provider<SearchPresenter> presenterProvider) {
        return new FindMoreGroupPostingsActivityInjector(presenterProvider);
    }

}
