/*
 * Builds ChatActionPresenter objects for Dagger: each request constructs a fresh presenter with
 * its no-argument constructor, then runs the stored members injector on it, so its injected
 * members are filled before the caller receives it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatActionPresenterFactory implements Factory<ChatActionPresenter> {
  private final MembersInjector<ChatActionPresenter> provider;

  public ChatActionPresenterFactory(MembersInjector<ChatActionPresenter> membersInjector) {
    // Non-null is required, but this check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.provider = membersInjector;
  }

  public static Factory<ChatActionPresenter> create(MembersInjector<ChatActionPresenter> membersInjector) {
    return new ChatActionPresenterFactory(membersInjector);
  }

  @Override
  public ChatActionPresenter get() {
    return newInstance();
  }

  public ChatActionPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new ChatActionPresenter());
  }
}
