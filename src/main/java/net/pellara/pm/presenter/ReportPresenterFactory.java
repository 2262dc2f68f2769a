/*
 * Creates report presenters for the injection graph; create() and the constructor both just store
 * the members injector, and get() applies it to a freshly constructed presenter each time.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    private final MembersInjector<ReportPresenter> presenterProvider;

    public ReportPresenterFactory(MembersInjector<ReportPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<ReportPresenter> create(MembersInjector<ReportPresenter> presenterProvider) {
        return new ReportPresenterFactory(presenterProvider);
    }

    @Override
    public ReportPresenter get() {
        // injectMembers returns the same instance it was given, after injecting it.
        return MembersInjectors.injectMembers(this.presenterProvider, new ReportPresenter());
    }
}
