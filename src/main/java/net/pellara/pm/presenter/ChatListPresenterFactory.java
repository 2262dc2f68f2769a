/*
 * Dagger factory for ChatListPresenter. Each get builds a new presenter with its no-argument
 * constructor and then runs the stored members injector on it, so every call returns a fresh
 * instance with its fields injected.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatListPresenterFactory implements Factory<ChatListPresenter> {
  private final MembersInjector<ChatListPresenter> chatListPresenterMembersInjector;

  public ChatListPresenterFactory(MembersInjector<ChatListPresenter> chatListPresenterMembersInjector) {
    // This null check runs only when assertions are enabled.
    assert chatListPresenterMembersInjector != null;
    this.chatListPresenterMembersInjector = chatListPresenterMembersInjector;
  }

  @Override
  public ChatListPresenter get() {
    // Fields are injected after construction, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(chatListPresenterMembersInjector, new ChatListPresenter());
  }

  public static Factory<ChatListPresenter> create(
      MembersInjector<ChatListPresenter> chatListPresenterMembersInjector) {
    return new ChatListPresenterFactory(chatListPresenterMembersInjector);
  }
}
