/*
 * Supplies a ReportOptionsPresenter on each get() call: it builds a fresh instance with the
 * no-argument constructor and runs the held MembersInjector over it before returning it, so no
 * instance is cached or shared.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportOptionsPresenterMembersInjector implements Factory<ReportOptionsPresenter> {

    private final MembersInjector<ReportOptionsPresenter> reportOptionsPresenterProvider;

    public ReportOptionsPresenterMembersInjector(MembersInjector<ReportOptionsPresenter> reportOptionsPresenterProvider) {
        // This null check runs only when Java assertions are enabled; otherwise a null injector is
        // accepted and stored.
        assert reportOptionsPresenterProvider != null;
        this.reportOptionsPresenterProvider = reportOptionsPresenterProvider;
    }

    public static Factory<ReportOptionsPresenter> create(MembersInjector<ReportOptionsPresenter> provider) {
        return new ReportOptionsPresenterMembersInjector(provider);
    }

    @Override
    public ReportOptionsPresenter get() {
        return MembersInjectors.injectMembers(
                this.reportOptionsPresenterProvider, new ReportOptionsPresenter());
    }
}
