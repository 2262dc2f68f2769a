/*
 * Gives a FeedUserListFragment its FeedListPresenter via Dagger. The injector holds one Provider,
 * and each time injectMembers runs it checks the fragment and forwards both to
 * MvpBaseFragment_MembersInjector.injectPresenter.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.FeedListPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class FeedUserListFragmentMembersInjector
    implements MembersInjector<FeedUserListFragment> {
  /**
   * Kept final and shared by every injectMembers call on this injector.
   */
  private final Provider<FeedListPresenter> presenterProvider;

  /**
   * With assertions disabled, a null provider is accepted here and only matters once the helper
   * uses it.
   */
  public FeedUserListFragmentMembersInjector(Provider<FeedListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedUserListFragment> create(
      Provider<FeedListPresenter> presenterProvider) {
    return new FeedUserListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedUserListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
