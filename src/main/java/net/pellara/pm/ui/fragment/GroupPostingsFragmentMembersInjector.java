/*
 * Lets Dagger inject a GroupRecommendPresenter into a GroupPostingsFragment. One Provider is held
 * per injector, and injectMembers checks for a null fragment before handing fragment and provider
 * to MvpBaseFragment_MembersInjector.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.GroupRecommendPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class GroupPostingsFragmentMembersInjector
    implements MembersInjector<GroupPostingsFragment> {
  private final Provider<GroupRecommendPresenter> presenterProvider;

  public GroupPostingsFragmentMembersInjector(Provider<GroupRecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory returning the injector typed as the interface; it adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<GroupPostingsFragment> create(
      Provider<GroupRecommendPresenter> presenterProvider) {
    return new GroupPostingsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupPostingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the provider reference crosses over; no presenter is created in this class.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
