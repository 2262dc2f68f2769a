/*
 * Hands an EditInfoActivity its ProfilePresenter provider for Dagger. The single stored provider
 * is forwarded unchanged to MvpBaseActivityInjector.injectPresenter on each injection.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ProfilePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class EditInfoActivityMembersInjector
        implements MembersInjector<EditInfoActivity> {
    private final Provider<ProfilePresenter> providermPresenterProvider;

    public EditInfoActivityMembersInjector(
            Provider<ProfilePresenter> providermPresenterProvider) {
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<EditInfoActivity> create(
            Provider<ProfilePresenter> providermPresenterProvider) {
        // Same result as calling the constructor, but the caller sees only
        // MembersInjector<EditInfoActivity>. Each call builds a new injector.
        return new EditInfoActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(EditInfoActivity instance) {
        if (instance == null) {
            // Null activities stop here with NullPointerException instead of reaching the helper.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
