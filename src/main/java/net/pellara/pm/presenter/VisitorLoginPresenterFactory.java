/*
 * Builds visitor-login presenters on demand: the static create() wraps a members injector in this
 * factory, and each get() instantiates a new presenter and injects its members through that
 * injector before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VisitorLoginPresenterFactory implements Factory<VisitorLoginPresenter> {
    private final MembersInjector<VisitorLoginPresenter> presenterProvider;

    public VisitorLoginPresenterFactory(MembersInjector<VisitorLoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<VisitorLoginPresenter> create(MembersInjector<VisitorLoginPresenter> presenterProvider) {
        return new VisitorLoginPresenterFactory(presenterProvider);
    }

    @Override
    public VisitorLoginPresenter get() {
        // No caching, so two calls give two distinct presenters.
        return MembersInjectors.injectMembers(this.presenterProvider, new VisitorLoginPresenter());
    }
}
