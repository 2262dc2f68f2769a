package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoPresenterFactory implements dagger.internal.b {
  private final dagger.a<VideoPresenter> provider;

  public VideoPresenterFactory(dagger.a<VideoPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.b<VideoPresenter> create(dagger.a<VideoPresenter> provider) {
    return new VideoPresenterFactory(provider);
  }

  @Override
  public Object a() {
    return createInstance();
  }

  public VideoPresenter createInstance() {
    return MembersInjectors.a(provider, new VideoPresenter());
  }
}
