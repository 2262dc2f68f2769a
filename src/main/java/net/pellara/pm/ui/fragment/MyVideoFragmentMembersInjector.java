/*
 * Supplies a MyVideoFragment with a VideoFavoritePresenter through Dagger. create wraps the
 * constructor, the constructor stores the Provider, and injectMembers passes each non-null
 * fragment with that provider to the shared base-fragment helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.VideoFavoritePresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class MyVideoFragmentMembersInjector
    implements MembersInjector<MyVideoFragment> {
  /**
   * Set once and never replaced, so repeated injections use the same provider.
   */
  private final Provider<VideoFavoritePresenter> presenterProvider;

  public MyVideoFragmentMembersInjector(Provider<VideoFavoritePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyVideoFragment> create(
      Provider<VideoFavoritePresenter> presenterProvider) {
    return new MyVideoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyVideoFragment instance) {
    // Null fragments are refused with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
