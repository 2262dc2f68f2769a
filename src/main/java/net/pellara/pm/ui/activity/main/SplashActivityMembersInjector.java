/*
 * Supplies SplashActivity's VisitorLoginPresenter by passing the provider to
 * MvpBaseActivityInjector.injectPresenter. The static create method only wraps the constructor.
 */
package net.pellara.pm.ui.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.VisitorLoginPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<VisitorLoginPresenter> provider;

  public SplashActivityMembersInjector(Provider<VisitorLoginPresenter> provider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is kept and
    // fails at injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SplashActivity> create(Provider<VisitorLoginPresenter> provider) {
    return new SplashActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseActivityInjector.injectPresenter(instance, provider);
  }
}
