/*
 * Connects SignatureEditActivity to an AccountInfoPresenter provider under Dagger's
 * MembersInjector interface. The injector keeps that provider and forwards it with each activity
 * to MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.AccountInfoPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class SignatureEditActivityMembersInjector
        implements MembersInjector<SignatureEditActivity> {
    private final Provider<AccountInfoPresenter> providermPresenterProvider;

    public SignatureEditActivityMembersInjector(
            Provider<AccountInfoPresenter> providermPresenterProvider) {
        // Enforced only with assertions enabled.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<SignatureEditActivity> create(
            Provider<AccountInfoPresenter> providermPresenterProvider) {
        // Creates a separate injector each time, wrapping the given provider exactly as the
        // constructor does.
        return new SignatureEditActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(SignatureEditActivity instance) {
        if (instance == null) {
            // Fails fast on a null activity so the helper only gets a real instance.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
