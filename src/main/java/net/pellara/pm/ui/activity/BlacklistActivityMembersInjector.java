/*
 * Connects BlacklistActivity to a BlacklistPresenter provider for Dagger member injection. The
 * stored provider is final and is shared by all injectMembers calls on this injector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.BlacklistPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class BlacklistActivityMembersInjector
        implements MembersInjector<BlacklistActivity> {
    private final Provider<BlacklistPresenter> providermPresenterProvider;

    public BlacklistActivityMembersInjector(
            Provider<BlacklistPresenter> providermPresenterProvider) {
        // Guards against a null provider only when the JVM runs with assertions on.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<BlacklistActivity> create(
            Provider<BlacklistPresenter> providermPresenterProvider) {
        return new BlacklistActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(BlacklistActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // All presenter setup is left to MvpBaseActivityInjector; this class adds only the null
        // check above.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
