/*
 * Injects ContactsActivity for Dagger by passing it to the shared base-activity injector. A
 * ContactsPresenter provider, fixed at construction, goes along with it.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class ContactsActivityMembersInjector
        implements MembersInjector<ContactsActivity> {
    private final Provider<ContactsPresenter> providermPresenterProvider;

    public ContactsActivityMembersInjector(
            Provider<ContactsPresenter> providermPresenterProvider) {
        // With assertions disabled this check is skipped and a null provider is kept.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<ContactsActivity> create(
            Provider<ContactsPresenter> providermPresenterProvider) {
        return new ContactsActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(ContactsActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The same provider goes to every activity this injector handles. Whether they share one
        // presenter depends on that provider's get().
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
