/*
 * Performs Dagger member injection for FansMessageActivity. It stores one FollowPresenter provider
 * and passes it with the target activity to the shared base-activity helper each time
 * injectMembers runs.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.FollowPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FansMessageActivityMembersInjector
        implements MembersInjector<FansMessageActivity> {
    private final Provider<FollowPresenter> providermPresenterProvider;

    public FansMessageActivityMembersInjector(
            Provider<FollowPresenter> providermPresenterProvider) {
        // Only enforced when assertions are enabled; otherwise null is accepted here.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<FansMessageActivity> create(
            Provider<FollowPresenter> providermPresenterProvider) {
        return new FansMessageActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(FansMessageActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The helper receives the provider rather than a built presenter, so no FollowPresenter is
        // created in this class.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
