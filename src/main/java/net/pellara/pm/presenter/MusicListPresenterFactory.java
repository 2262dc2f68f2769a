/*
 * Produces MusicListPresenter objects for Dagger. The injector passed to create is kept for the
 * factory's lifetime and applied to every presenter that get builds.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicListPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<MusicListPresenter> musicListPresenterMembersInjector;

  public MusicListPresenterFactory(
      dagger.MembersInjector<MusicListPresenter> musicListPresenterMembersInjector) {
    assert musicListPresenterMembersInjector != null;
    this.musicListPresenterMembersInjector = musicListPresenterMembersInjector;
  }

  public MusicListPresenter get() {
    return MembersInjectors.injectMembers(
        musicListPresenterMembersInjector, new MusicListPresenter());
  }

  /**
   * This static entry point does the same as the constructor, but its result is typed as the
   * generic Factory interface.
   */
  public static dagger.internal.Factory<MusicListPresenter> create(
      dagger.MembersInjector<MusicListPresenter> musicListPresenterMembersInjector) {
    return new MusicListPresenterFactory(musicListPresenterMembersInjector);
  }
}
