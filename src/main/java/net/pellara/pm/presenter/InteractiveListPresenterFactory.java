/*
 * Creates InteractiveListPresenter objects on demand. The static create method wraps a members
 * injector in this factory, and every get call constructs a new presenter and passes it through
 * that injector before returning it.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InteractiveListPresenterFactory implements Factory<InteractiveListPresenter> {
  private final MembersInjector<InteractiveListPresenter> provider;

  public InteractiveListPresenterFactory(MembersInjector<InteractiveListPresenter> membersInjector) {
    // A null injector is rejected here only when assertions are enabled.
    assert membersInjector != null;
    this.provider = membersInjector;
  }

  public static Factory<InteractiveListPresenter> create(MembersInjector<InteractiveListPresenter> membersInjector) {
    return new InteractiveListPresenterFactory(membersInjector);
  }

  @Override
  public InteractiveListPresenter get() {
    return newInstance();
  }

  public InteractiveListPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new InteractiveListPresenter());
  }
}
