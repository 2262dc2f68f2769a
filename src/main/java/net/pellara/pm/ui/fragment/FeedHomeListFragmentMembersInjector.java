/*
 * Wires a HomeFeedPresenter into a FeedHomeListFragment under Dagger's MembersInjector interface.
 * Each injector keeps one Provider and delegates every injection to the base-fragment helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.HomeFeedPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class FeedHomeListFragmentMembersInjector
    implements MembersInjector<FeedHomeListFragment> {
  private final Provider<HomeFeedPresenter> presenterProvider;

  public FeedHomeListFragmentMembersInjector(Provider<HomeFeedPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedHomeListFragment> create(
      Provider<HomeFeedPresenter> presenterProvider) {
    return new FeedHomeListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedHomeListFragment instance) {
    // Null fragments are refused with a NullPointerException instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed unresolved, leaving the choice of when to call get to the helper.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
