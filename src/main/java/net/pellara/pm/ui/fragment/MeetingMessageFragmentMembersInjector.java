/*
 * Injects a ChatListPresenter into a MeetingMessageFragment for Dagger. It holds a Provider set at
 * construction, and on each injectMembers call it validates the fragment and passes it with the
 * provider to MvpBaseFragment_MembersInjector.injectPresenter.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.ChatListPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class MeetingMessageFragmentMembersInjector
    implements MembersInjector<MeetingMessageFragment> {
  private final Provider<ChatListPresenter> presenterProvider;

  /**
   * The provider is expected to be non-null; the assert enforces this only when assertions are
   * enabled.
   */
  public MeetingMessageFragmentMembersInjector(Provider<ChatListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingMessageFragment> create(
      Provider<ChatListPresenter> presenterProvider) {
    return new MeetingMessageFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeetingMessageFragment instance) {
    // Fails fast with a NullPointerException on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
