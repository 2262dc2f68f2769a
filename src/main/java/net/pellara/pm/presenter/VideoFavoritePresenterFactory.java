package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoFavoritePresenterFactory
    implements dagger.internal.b {
  private final dagger.a<VideoFavoritePresenter>
      videoFavoritePresenterMembersInjector;

  public VideoFavoritePresenterFactory(
      dagger.a<VideoFavoritePresenter>
          videoFavoritePresenterMembersInjector) {
    assert videoFavoritePresenterMembersInjector != null;
    this.videoFavoritePresenterMembersInjector = videoFavoritePresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public VideoFavoritePresenter get() {
    return MembersInjectors.a(
        videoFavoritePresenterMembersInjector, new VideoFavoritePresenter());
  }

  public static dagger.internal.b<VideoFavoritePresenter> create(
      dagger.a<VideoFavoritePresenter>
          videoFavoritePresenterMembersInjector) {
    return new VideoFavoritePresenterFactory(videoFavoritePresenterMembersInjector);
  }
}
