/*
 * Supplies MainActivity's VersionCheckPresenter by passing the provider to
 * MvpBaseActivityInjector.injectPresenter. The static create method only wraps the constructor.
 */
package net.pellara.pm.ui.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.VersionCheckPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VersionCheckPresenter> provider;

  public MainActivityMembersInjector(Provider<VersionCheckPresenter> provider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainActivity> create(Provider<VersionCheckPresenter> provider) {
    return new MainActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseActivityInjector.injectPresenter(instance, provider);
  }
}
