/*
 * Gives FeedDetailActivity its GroupFeedPresenter source for Dagger. The constructor keeps one
 * provider, and injectMembers forwards the activity and that provider to the shared base-activity
 * injector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.GroupFeedPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FeedDetailActivityMembersInjector
        implements MembersInjector<FeedDetailActivity> {
    private final Provider<GroupFeedPresenter> providermPresenterProvider;

    public FeedDetailActivityMembersInjector(
            Provider<GroupFeedPresenter> providermPresenterProvider) {
        // Active only when assertions are enabled.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<FeedDetailActivity> create(
            Provider<GroupFeedPresenter> providermPresenterProvider) {
        // Factory form of the constructor, returning the interface type.
        return new FeedDetailActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(FeedDetailActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // No presenter is fetched here; creating or reusing it is up to injectPresenter and the
        // provider.
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
