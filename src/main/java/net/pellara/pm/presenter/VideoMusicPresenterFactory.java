/*
 * Supplies VideoMusicPresenter objects to Dagger. The create method wraps a members injector, and
 * get builds a new presenter that the injector completes before it is returned.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoMusicPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<VideoMusicPresenter> videoMusicPresenterMembersInjector;

  public VideoMusicPresenterFactory(
      dagger.MembersInjector<VideoMusicPresenter> videoMusicPresenterMembersInjector) {
    // This guards against a null injector only when assertions are enabled; otherwise the value is
    // stored unchecked.
    assert videoMusicPresenterMembersInjector != null;
    this.videoMusicPresenterMembersInjector = videoMusicPresenterMembersInjector;
  }

  public VideoMusicPresenter get() {
    return MembersInjectors.injectMembers(
        videoMusicPresenterMembersInjector, new VideoMusicPresenter());
  }

  public static dagger.internal.Factory<VideoMusicPresenter> create(
      dagger.MembersInjector<VideoMusicPresenter> videoMusicPresenterMembersInjector) {
    return new VideoMusicPresenterFactory(videoMusicPresenterMembersInjector);
  }
}
