/*
 * Performs Dagger member injection for SystemMessageActivity. It passes the activity, plus a
 * SystemNoticePresenter provider held from construction, to the shared base-activity injector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.SystemNoticePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class SystemMessageActivityMembersInjector
        implements MembersInjector<SystemMessageActivity> {
    private final Provider<SystemNoticePresenter> providermPresenterProvider;

    public SystemMessageActivityMembersInjector(
            Provider<SystemNoticePresenter> providermPresenterProvider) {
        // Skipped when assertions are disabled; in that case a null provider is kept and reaches
        // the helper later.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<SystemMessageActivity> create(
            Provider<SystemNoticePresenter> providermPresenterProvider) {
        return new SystemMessageActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(SystemMessageActivity instance) {
        if (instance == null) {
            // Null activities are rejected here.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is forwarded as is, so get() is not called in this class.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
