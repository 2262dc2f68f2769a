/*
 * Gives an UpDateRemarksNameActivity its RemarkPresenter provider for Dagger. One final provider
 * is shared by every injectMembers call and is passed along with the activity to the base-activity
 * helper.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.RemarkPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class UpDateRemarksNameActivityMembersInjector
        implements MembersInjector<UpDateRemarksNameActivity> {
    private final Provider<RemarkPresenter> providermPresenterProvider;

    public UpDateRemarksNameActivityMembersInjector(
            Provider<RemarkPresenter> providermPresenterProvider) {
        // Only checked when assertions run; a null provider otherwise reaches the field.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<UpDateRemarksNameActivity> create(
            Provider<RemarkPresenter> providermPresenterProvider) {
        return new UpDateRemarksNameActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(UpDateRemarksNameActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // This injector adds only the null check; any presenter handling happens in
        // injectPresenter.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
