/*
 * Injects a MusicListPresenter into a MusicListFragment under Dagger. It keeps a single Provider,
 * and each injectMembers call checks the fragment for null, then lets
 * MvpBaseFragment_MembersInjector do the presenter injection.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class MusicListFragmentMembersInjector
    implements MembersInjector<MusicListFragment> {
  private final Provider<MusicListPresenter> presenterProvider;

  /**
   * The assert on the provider has effect only when assertions are enabled.
   */
  public MusicListFragmentMembersInjector(Provider<MusicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicListFragment> create(
      Provider<MusicListPresenter> presenterProvider) {
    return new MusicListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicListFragment instance) {
    // A null target is reported immediately rather than passed to the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
