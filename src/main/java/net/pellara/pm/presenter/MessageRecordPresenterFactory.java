/*
 * Dagger factory that creates a new MessageRecordPresenter on each get() and fills its fields
 * through the given members injector. The class implements the raw Factory type, while create()
 * returns it typed as a Factory of MessageRecordPresenter.
 */
package net.pellara.pm.presenter;

import dagger.internal.MembersInjectors;

public final class MessageRecordPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<MessageRecordPresenter> searchPresenterMembersInjector;

  public MessageRecordPresenterFactory(dagger.MembersInjector<MessageRecordPresenter> searchPresenterMembersInjector) {
    // This null check only runs when assertions are enabled.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  public MessageRecordPresenter get() {
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new MessageRecordPresenter());
  }

  public static dagger.internal.Factory<MessageRecordPresenter> create(
      dagger.MembersInjector<MessageRecordPresenter> searchPresenterMembersInjector) {
    return new MessageRecordPresenterFactory(searchPresenterMembersInjector);
  }
}
