/*
 * Gives a UserGroupFragment its MyGroupPresenter via Dagger's MembersInjector. create and the
 * constructor store a Provider, and injectMembers forwards each non-null fragment plus that
 * provider to MvpBaseFragment_MembersInjector.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.MyGroupPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class UserGroupFragmentMembersInjector
    implements MembersInjector<UserGroupFragment> {
  private final Provider<MyGroupPresenter> presenterProvider;

  /**
   * The assert checks the provider only when assertions are enabled.
   */
  public UserGroupFragmentMembersInjector(Provider<MyGroupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserGroupFragment> create(
      Provider<MyGroupPresenter> presenterProvider) {
    return new UserGroupFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserGroupFragment instance) {
    // A null fragment ends the call with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
