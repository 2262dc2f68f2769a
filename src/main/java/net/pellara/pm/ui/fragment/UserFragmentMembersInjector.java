/*
 * Injects a UserCenterPresenter into a UserFragment through Dagger. The injector keeps a Provider
 * from construction, and injectMembers checks the fragment and hands both to the shared
 * base-fragment presenter helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.UserCenterPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserCenterPresenter> presenterProvider;

  /**
   * The non-null assert runs only when assertions are enabled.
   */
  public UserFragmentMembersInjector(Provider<UserCenterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserCenterPresenter> presenterProvider) {
    return new UserFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter path is handled; no other fragment members are touched here.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
