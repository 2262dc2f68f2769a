/*
 * Yields a newly constructed university presenter per get() call, with field injection done by the
 * stored members injector before the object is handed back.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UniversityPresenterFactory implements Factory<UniversityPresenter> {
    private final MembersInjector<UniversityPresenter> presenterProvider;

    public UniversityPresenterFactory(MembersInjector<UniversityPresenter> presenterProvider) {
        // A null injector passes silently when the JVM runs without assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<UniversityPresenter> create(MembersInjector<UniversityPresenter> presenterProvider) {
        return new UniversityPresenterFactory(presenterProvider);
    }

    @Override
    public UniversityPresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new UniversityPresenter());
    }
}
