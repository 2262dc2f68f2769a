/*
 * Sets up TopicActivity for Dagger with a PlaceholderPresenter provider. The provider is stored
 * once and handed, with each activity, to MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.PlaceholderPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class TopicActivityMembersInjector
        implements MembersInjector<TopicActivity> {
    private final Provider<PlaceholderPresenter> providermPresenterProvider;

    public TopicActivityMembersInjector(
            Provider<PlaceholderPresenter> providermPresenterProvider) {
        // Holds only under enabled assertions; otherwise a null provider is stored unchecked.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<TopicActivity> create(
            Provider<PlaceholderPresenter> providermPresenterProvider) {
        // Equivalent to the constructor, typed as MembersInjector<TopicActivity>; each call gives
        // a new injector.
        return new TopicActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(TopicActivity instance) {
        if (instance == null) {
            // Stops a null activity before delegation.
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(
                instance, providermPresenterProvider);
    }

}
