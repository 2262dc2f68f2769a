/*
 * Injects a ReportOptionsPresenter into a ComplaintsSelectFragment for Dagger. The static create
 * factory and the constructor both just store a Provider. injectMembers later hands each fragment
 * and that provider to the shared helper in MvpBaseFragment_MembersInjector.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.ReportOptionsPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class ComplaintsSelectFragmentMembersInjector
    implements MembersInjector<ComplaintsSelectFragment> {
  private final Provider<ReportOptionsPresenter> presenterProvider;

  /**
   * The assert rejects a null provider only with assertions on; otherwise a null is stored.
   */
  public ComplaintsSelectFragmentMembersInjector(
      Provider<ReportOptionsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComplaintsSelectFragment> create(
      Provider<ReportOptionsPresenter> presenterProvider) {
    return new ComplaintsSelectFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComplaintsSelectFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
