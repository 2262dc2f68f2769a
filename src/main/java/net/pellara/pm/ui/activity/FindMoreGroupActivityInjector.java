/*
 * Dagger members injector for FindMoreGroupActivity: it rejects a null instance and hands the
 * SearchPresenter provider to the base activity injector, which sets the activity's presenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindMoreGroupActivityInjector implements MembersInjector<FindMoreGroupActivity> {
    private final Provider<SearchPresenter> presenterProvider;

    public FindMoreGroupActivityInjector(Provider<SearchPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FindMoreGroupActivity instance) {
        // A null instance throws NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<FindMoreGroupActivity> create(Provider<SearchPresenter> presenterProvider) {
        return new FindMoreGroupActivityInjector(presenterProvider);
    }

}
