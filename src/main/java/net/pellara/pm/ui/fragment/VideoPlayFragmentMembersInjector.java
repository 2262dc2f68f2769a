/*
 * Injects a VideoPresenter into a VideoPlayFragment for Dagger. One Provider is stored at
 * construction, and each injectMembers call validates the fragment and delegates to
 * MvpBaseFragment_MembersInjector.injectPresenter.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.VideoPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class VideoPlayFragmentMembersInjector
    implements MembersInjector<VideoPlayFragment> {
  private final Provider<VideoPresenter> presenterProvider;

  /**
   * Null providers are stopped by the assert only when assertions are enabled.
   */
  public VideoPlayFragmentMembersInjector(Provider<VideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoPlayFragment> create(
      Provider<VideoPresenter> presenterProvider) {
    return new VideoPlayFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayFragment instance) {
    // Rejects null fragments before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
