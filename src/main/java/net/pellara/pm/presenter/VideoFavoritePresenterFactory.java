/*
 * Creates VideoFavoritePresenter objects for Dagger by calling the no-argument constructor and
 * then applying the stored members injector, which sets the presenter's injected fields.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoFavoritePresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<VideoFavoritePresenter>
      videoFavoritePresenterMembersInjector;

  public VideoFavoritePresenterFactory(
      dagger.MembersInjector<VideoFavoritePresenter>
          videoFavoritePresenterMembersInjector) {
    // This check is skipped when assertions are disabled.
    assert videoFavoritePresenterMembersInjector != null;
    this.videoFavoritePresenterMembersInjector = videoFavoritePresenterMembersInjector;
  }

  public VideoFavoritePresenter get() {
    // Each call yields a separate presenter, because this factory neither shares nor caches
    // instances.
    return MembersInjectors.injectMembers(
        videoFavoritePresenterMembersInjector, new VideoFavoritePresenter());
  }

  public static dagger.internal.Factory<VideoFavoritePresenter> create(
      dagger.MembersInjector<VideoFavoritePresenter>
          videoFavoritePresenterMembersInjector) {
    return new VideoFavoritePresenterFactory(videoFavoritePresenterMembersInjector);
  }
}
