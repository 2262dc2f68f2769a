/*
 * Hands out QrCodePresenter objects to Dagger: every get call builds a fresh presenter and runs
 * the held members injector on it before returning, so callers never share an instance through
 * this factory.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QrCodePresenterFactory implements Factory<QrCodePresenter> {
    private final MembersInjector<QrCodePresenter> membersInjector;

    public QrCodePresenterFactory(MembersInjector<QrCodePresenter> membersInjector) {
        assert membersInjector != null;
        // The injector is kept so that every createInstance call can reuse it.
        this.membersInjector = membersInjector;
    }

    @Override
    public QrCodePresenter get() {
        return createInstance();
    }

    public static Factory<QrCodePresenter> create(MembersInjector<QrCodePresenter> membersInjector) {
        return new QrCodePresenterFactory(membersInjector);
    }

    public QrCodePresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new QrCodePresenter());
    }
}
