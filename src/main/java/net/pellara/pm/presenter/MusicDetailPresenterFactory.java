package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicDetailPresenterFactory
    implements dagger.internal.b {
  private final dagger.a<MusicDetailPresenter> musicDetailPresenterMembersInjector;

  public MusicDetailPresenterFactory(
      dagger.a<MusicDetailPresenter> musicDetailPresenterMembersInjector) {
    assert musicDetailPresenterMembersInjector != null;
    this.musicDetailPresenterMembersInjector = musicDetailPresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public MusicDetailPresenter get() {
    return MembersInjectors.a(
        musicDetailPresenterMembersInjector, new MusicDetailPresenter());
  }

  public static dagger.internal.b<MusicDetailPresenter> create(
      dagger.a<MusicDetailPresenter> musicDetailPresenterMembersInjector) {
    return new MusicDetailPresenterFactory(musicDetailPresenterMembersInjector);
  }
}
