/*
 * Fills the presenter of a GroupPostListFragment for Dagger by handing the stored provider to the
 * base fragment's injector, so the presenter comes from the same injection step the base class
 * uses. The static create method only wraps the constructor.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.GroupPostListPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class GroupPostListFragmentMembersInjector
    implements MembersInjector<GroupPostListFragment> {
  private final Provider<GroupPostListPresenter> presenterProvider;

  public GroupPostListFragmentMembersInjector(Provider<GroupPostListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupPostListFragment> create(
      Provider<GroupPostListPresenter> presenterProvider) {
    return new GroupPostListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupPostListFragment instance) {
    // A null fragment fails at once with a message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
