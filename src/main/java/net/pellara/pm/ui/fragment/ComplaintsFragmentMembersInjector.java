/*
 * Supplies a ComplaintsFragment with its ReportPresenter through Dagger's MembersInjector
 * contract. The create factory or the constructor keeps a Provider, and each injectMembers call
 * forwards the fragment and that provider to the shared base-fragment helper.
 */
package net.pellara.pm.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import net.pellara.pm.presenter.ReportPresenter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment_MembersInjector;

public final class ComplaintsFragmentMembersInjector
    implements MembersInjector<ComplaintsFragment> {
  private final Provider<ReportPresenter> presenterProvider;

  /**
   * The non-null assert on the provider runs only when the JVM has assertions enabled.
   */
  public ComplaintsFragmentMembersInjector(Provider<ReportPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComplaintsFragment> create(
      Provider<ReportPresenter> presenterProvider) {
    return new ComplaintsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComplaintsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so when get is called is up to the helper.
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
