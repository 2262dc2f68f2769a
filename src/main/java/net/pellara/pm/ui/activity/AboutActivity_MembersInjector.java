/*
 * Fills the presenter of an AboutActivity from a VersionCheckPresenter provider by passing both to
 * MvpBaseActivityInjector.injectPresenter; the provider is fixed at construction and reused for
 * every later injection.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.VersionCheckPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<VersionCheckPresenter> presenterProvider;

    public AboutActivity_MembersInjector(Provider<VersionCheckPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // A null activity fails at once with a NullPointerException instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<AboutActivity> create(Provider<VersionCheckPresenter> presenterProvider) {
        return new AboutActivity_MembersInjector(presenterProvider);
    }

}
