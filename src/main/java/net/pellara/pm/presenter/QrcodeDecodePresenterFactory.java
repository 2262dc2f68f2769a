/*
 * Dagger factory that creates a new QrcodeDecodePresenter for each get call and applies the stored
 * members injector before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QrcodeDecodePresenterFactory implements Factory<QrcodeDecodePresenter> {
    private final MembersInjector<QrcodeDecodePresenter> presenterProvider;

    public QrcodeDecodePresenterFactory(MembersInjector<QrcodeDecodePresenter> presenterProvider) {
        // Being an assert, this null check is skipped unless assertions are enabled at runtime.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<QrcodeDecodePresenter> create(MembersInjector<QrcodeDecodePresenter> presenterProvider) {
        return new QrcodeDecodePresenterFactory(presenterProvider);
    }

    @Override
    public QrcodeDecodePresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new QrcodeDecodePresenter());
    }
}
