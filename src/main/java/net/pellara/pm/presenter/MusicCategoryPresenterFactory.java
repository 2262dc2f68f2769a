/*
 * Supplies MusicCategoryPresenter objects through Dagger. The create method wraps a members
 * injector in this factory, and each get call builds a fresh presenter and has that injector fill
 * its fields.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicCategoryPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<MusicCategoryPresenter> musicCategoryPresenterMembersInjector;

  public MusicCategoryPresenterFactory(
      dagger.MembersInjector<MusicCategoryPresenter> musicCategoryPresenterMembersInjector) {
    // This check runs only when the JVM has assertions enabled with -ea; otherwise a null injector
    // is accepted here.
    assert musicCategoryPresenterMembersInjector != null;
    this.musicCategoryPresenterMembersInjector = musicCategoryPresenterMembersInjector;
  }

  public MusicCategoryPresenter get() {
    return MembersInjectors.injectMembers(
        musicCategoryPresenterMembersInjector, new MusicCategoryPresenter());
  }

  public static dagger.internal.Factory<MusicCategoryPresenter> create(
      dagger.MembersInjector<MusicCategoryPresenter> musicCategoryPresenterMembersInjector) {
    return new MusicCategoryPresenterFactory(musicCategoryPresenterMembersInjector);
  }
}
