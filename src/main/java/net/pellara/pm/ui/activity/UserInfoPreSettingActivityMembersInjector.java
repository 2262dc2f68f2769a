/*
 * Supplies a UserInfoPreSettingActivity with a ProfilePresenter provider under Dagger's
 * MembersInjector interface. The provider is fixed in the constructor and reused for each activity
 * passed to injectMembers.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ProfilePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class UserInfoPreSettingActivityMembersInjector
        implements MembersInjector<UserInfoPreSettingActivity> {
    private final Provider<ProfilePresenter> providermPresenterProvider;

    public UserInfoPreSettingActivityMembersInjector(
            Provider<ProfilePresenter> providermPresenterProvider) {
        // Enforced only with assertions on; otherwise null is stored.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<UserInfoPreSettingActivity> create(
            Provider<ProfilePresenter> providermPresenterProvider) {
        return new UserInfoPreSettingActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoPreSettingActivity instance) {
        if (instance == null) {
            // Null activities fail here with NullPointerException rather than inside the helper.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The provider, not a presenter, is passed, so creating one is left to injectPresenter.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
