/*
 * Wires a UniversityPresenter into a SelectSchoolFragment for Dagger's MembersInjector. It stores
 * one Provider, and on each injectMembers call it rejects a null fragment and delegates to
 * MvpBaseFragment_MembersInjector.injectPresenter.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class SelectSchoolFragmentMembersInjector
    implements MembersInjector<SelectSchoolFragment> {
  private final Provider<UniversityPresenter> presenterProvider;

  /**
   * A null provider trips the assert only when assertions are enabled; otherwise it is stored.
   */
  public SelectSchoolFragmentMembersInjector(Provider<UniversityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSchoolFragment> create(
      Provider<UniversityPresenter> presenterProvider) {
    return new SelectSchoolFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSchoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether and when the provider's get runs is decided by the helper, not here.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
