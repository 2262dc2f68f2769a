/*
 * Gives a MusicDetailsVideosFragment its VideoMusicPresenter via Dagger's MembersInjector
 * contract. The constructor or create stores a Provider, and injectMembers forwards the checked
 * fragment and that provider to the base-fragment helper, which performs the injection.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.VideoMusicPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class MusicDetailsVideosFragmentMembersInjector
    implements MembersInjector<MusicDetailsVideosFragment> {
  private final Provider<VideoMusicPresenter> presenterProvider;

  /**
   * Null is screened by the assert only if assertions are enabled at runtime.
   */
  public MusicDetailsVideosFragmentMembersInjector(
      Provider<VideoMusicPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicDetailsVideosFragment> create(
      Provider<VideoMusicPresenter> presenterProvider) {
    return new MusicDetailsVideosFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicDetailsVideosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider, not a resolved presenter, is passed on.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
