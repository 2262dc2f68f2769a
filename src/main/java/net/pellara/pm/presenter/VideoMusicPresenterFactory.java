package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class VideoMusicPresenterFactory
    implements dagger.internal.b {
  private final dagger.a<VideoMusicPresenter> videoMusicPresenterMembersInjector;

  public VideoMusicPresenterFactory(
      dagger.a<VideoMusicPresenter> videoMusicPresenterMembersInjector) {
    assert videoMusicPresenterMembersInjector != null;
    this.videoMusicPresenterMembersInjector = videoMusicPresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public VideoMusicPresenter get() {
    return MembersInjectors.a(
        videoMusicPresenterMembersInjector, new VideoMusicPresenter());
  }

  public static dagger.internal.b<VideoMusicPresenter> create(
      dagger.a<VideoMusicPresenter> videoMusicPresenterMembersInjector) {
    return new VideoMusicPresenterFactory(videoMusicPresenterMembersInjector);
  }
}
