/*
 * Injects a GroupDetailPresenter into a GroupInfoFragment. create and the constructor store the
 * Provider, and injectMembers validates the fragment and delegates to the shared base-fragment
 * presenter helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class GroupInfoFragmentMembersInjector
    implements MembersInjector<GroupInfoFragment> {
  private final Provider<GroupDetailPresenter> presenterProvider;

  /**
   * The assert guards against a null provider only when assertions are enabled.
   */
  public GroupInfoFragmentMembersInjector(Provider<GroupDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupInfoFragment> create(
      Provider<GroupDetailPresenter> presenterProvider) {
    return new GroupInfoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoFragment instance) {
    // Rejecting null here gives a clear message rather than a failure inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
