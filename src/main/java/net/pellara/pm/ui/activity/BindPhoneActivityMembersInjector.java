/*
 * Gives a BindPhoneActivity its LoginPresenter source for Dagger. One provider is kept per
 * injector and is forwarded with each activity to the shared base-activity helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.LoginPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class BindPhoneActivityMembersInjector
        implements MembersInjector<BindPhoneActivity> {
    private final Provider<LoginPresenter> providermPresenterProvider;

    public BindPhoneActivityMembersInjector(
            Provider<LoginPresenter> providermPresenterProvider) {
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(
            Provider<LoginPresenter> providermPresenterProvider) {
        // Static factory with the same effect as the constructor, typed as the MembersInjector
        // interface.
        return new BindPhoneActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // Null activities are rejected here, so injectPresenter only receives a real instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
