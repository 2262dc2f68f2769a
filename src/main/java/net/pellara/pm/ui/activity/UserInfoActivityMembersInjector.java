/*
 * Injects UserInfoActivity for Dagger by forwarding it to MvpBaseActivityInjector.injectPresenter,
 * together with a UserDetailPresenter provider kept from construction.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.UserDetailPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class UserInfoActivityMembersInjector
        implements MembersInjector<UserInfoActivity> {
    private final Provider<UserDetailPresenter> providermPresenterProvider;

    public UserInfoActivityMembersInjector(
            Provider<UserDetailPresenter> providermPresenterProvider) {
        // With assertions disabled a null provider is accepted here without error.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<UserInfoActivity> create(
            Provider<UserDetailPresenter> providermPresenterProvider) {
        // Static factory matching the constructor; a new injector is returned per call.
        return new UserInfoActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoActivity instance) {
        if (instance == null) {
            // Throws before delegation, so null never reaches the helper.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
