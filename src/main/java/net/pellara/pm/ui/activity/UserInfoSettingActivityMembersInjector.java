/*
 * Performs Dagger member injection for UserInfoSettingActivity. It keeps a single
 * ChatActionPresenter provider and hands it with each activity to the shared base-activity helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ChatActionPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class UserInfoSettingActivityMembersInjector
        implements MembersInjector<UserInfoSettingActivity> {
    private final Provider<ChatActionPresenter> providermPresenterProvider;

    public UserInfoSettingActivityMembersInjector(
            Provider<ChatActionPresenter> providermPresenterProvider) {
        // Runs only when assertions are enabled, so a null provider can otherwise be stored.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<UserInfoSettingActivity> create(
            Provider<ChatActionPresenter> providermPresenterProvider) {
        // Same as the constructor but returned as MembersInjector<UserInfoSettingActivity>.
        return new UserInfoSettingActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoSettingActivity instance) {
        if (instance == null) {
            // A null activity is rejected before the helper is called.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
