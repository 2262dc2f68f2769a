package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicListPresenterFactory
    implements dagger.internal.b {
  private final dagger.a<MusicListPresenter> musicListPresenterMembersInjector;

  public MusicListPresenterFactory(
      dagger.a<MusicListPresenter> musicListPresenterMembersInjector) {
    assert musicListPresenterMembersInjector != null;
    this.musicListPresenterMembersInjector = musicListPresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public MusicListPresenter get() {
    return MembersInjectors.a(
        musicListPresenterMembersInjector, new MusicListPresenter());
  }

  public static dagger.internal.b<MusicListPresenter> create(
      dagger.a<MusicListPresenter> musicListPresenterMembersInjector) {
    return new MusicListPresenterFactory(musicListPresenterMembersInjector);
  }
}
