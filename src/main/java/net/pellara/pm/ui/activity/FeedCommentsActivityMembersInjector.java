/*
 * Sets up a FeedCommentsActivity for Dagger by delegating to
 * MvpBaseActivityInjector.injectPresenter. It uses a CommentPresenter provider that is fixed for
 * the life of this injector.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.pellara.pm.presenter.CommentPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FeedCommentsActivityMembersInjector implements MembersInjector<FeedCommentsActivity> {
    private final Provider<CommentPresenter> providermPresenterProvider;

    public FeedCommentsActivityMembersInjector(Provider<CommentPresenter> providermPresenterProvider) {
        // Runtime check only under enabled assertions; a null provider is otherwise stored.
        assert providermPresenterProvider != null;
        this.providermPresenterProvider = providermPresenterProvider;
    }

    public static MembersInjector<FeedCommentsActivity> create(Provider<CommentPresenter> providermPresenterProvider) {
        // Builds a new injector around the given provider.
        return new FeedCommentsActivityMembersInjector(providermPresenterProvider);
    }

    @Override
    public void injectMembers(FeedCommentsActivity instance) {
        if (instance == null) {
            // Rejects a null activity before delegation, so the helper never sees null.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, providermPresenterProvider);
    }

}
