/*
 * Supplies a LocalMusicListFragment with a SongListPresenter through Dagger's MembersInjector. The
 * stored Provider is reused for every injectMembers call, which rejects null fragments and leaves
 * the actual assignment to the shared base-fragment helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.SongListPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class LocalMusicListFragmentMembersInjector
    implements MembersInjector<LocalMusicListFragment> {
  private final Provider<SongListPresenter> presenterProvider;

  /**
   * Null providers are caught by the assert only when assertions are on.
   */
  public LocalMusicListFragmentMembersInjector(Provider<SongListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalMusicListFragment> create(
      Provider<SongListPresenter> presenterProvider) {
    return new LocalMusicListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalMusicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection itself is left to the base-fragment helper, which receives the provider
    // rather than a presenter.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
