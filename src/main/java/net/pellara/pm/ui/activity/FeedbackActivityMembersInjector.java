/*
 * Supplies FeedbackActivity with its AccountAdvicePresenter: the constructor or create stores one
 * provider, and each injectMembers call forwards that provider and the activity to
 * MvpBaseActivityInjector.injectPresenter.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.AccountAdvicePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {

    private final Provider<AccountAdvicePresenter> presenterProvider;

    public FeedbackActivityMembersInjector(Provider<AccountAdvicePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory typed as the MembersInjector interface; every call builds a separate injector
     * around the given provider.
     */
    public static MembersInjector<FeedbackActivity> create(Provider<AccountAdvicePresenter> presenterProvider) {
        return new FeedbackActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Rejects a null activity with a NullPointerException so the helper never receives null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
