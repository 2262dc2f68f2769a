/*
 * Provides MusicDetailPresenter objects for Dagger by pairing a plain constructor call with a
 * members injector supplied through create.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MusicDetailPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<MusicDetailPresenter> musicDetailPresenterMembersInjector;

  public MusicDetailPresenterFactory(
      dagger.MembersInjector<MusicDetailPresenter> musicDetailPresenterMembersInjector) {
    assert musicDetailPresenterMembersInjector != null;
    this.musicDetailPresenterMembersInjector = musicDetailPresenterMembersInjector;
  }

  public MusicDetailPresenter get() {
    // injectMembers runs the injector on the newly built presenter and returns that same object,
    // so its fields are set before the caller receives it.
    return MembersInjectors.injectMembers(
        musicDetailPresenterMembersInjector, new MusicDetailPresenter());
  }

  public static dagger.internal.Factory<MusicDetailPresenter> create(
      dagger.MembersInjector<MusicDetailPresenter> musicDetailPresenterMembersInjector) {
    return new MusicDetailPresenterFactory(musicDetailPresenterMembersInjector);
  }
}
