package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicCategoryPresenterFactory
    implements dagger.internal.b {
  private final dagger.a<MusicCategoryPresenter> musicCategoryPresenterMembersInjector;

  public MusicCategoryPresenterFactory(
      dagger.a<MusicCategoryPresenter> musicCategoryPresenterMembersInjector) {
    assert musicCategoryPresenterMembersInjector != null;
    this.musicCategoryPresenterMembersInjector = musicCategoryPresenterMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  public MusicCategoryPresenter get() {
    return MembersInjectors.a(
        musicCategoryPresenterMembersInjector, new MusicCategoryPresenter());
  }

  public static dagger.internal.b<MusicCategoryPresenter> create(
      dagger.a<MusicCategoryPresenter> musicCategoryPresenterMembersInjector) {
    return new MusicCategoryPresenterFactory(musicCategoryPresenterMembersInjector);
  }
}
