/*
 * Creates VideoPresenter objects: create stores a members injector, and each get delegates to
 * createInstance, which returns a newly built, injected presenter.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<VideoPresenter> provider;

  public VideoPresenterFactory(dagger.MembersInjector<VideoPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<VideoPresenter> create(dagger.MembersInjector<VideoPresenter> provider) {
    return new VideoPresenterFactory(provider);
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public VideoPresenter createInstance() {
    // The injector fills fields on the freshly constructed presenter, which is then returned.
    return MembersInjectors.injectMembers(provider, new VideoPresenter());
  }
}
