/*
 * Dagger members injector for InteractionActivity. It keeps an InteractiveListPresenter provider
 * and, in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.InteractiveListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class InteractionActivityInjector implements MembersInjector<InteractionActivity> {
    private final Provider<InteractiveListPresenter> presenterProvider;

    public InteractionActivityInjector(Provider<InteractiveListPresenter> presenterProvider) {
        // This check runs only when assertions are enabled, so a null provider can slip through
        // otherwise.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(InteractionActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<InteractionActivity> create(Provider<InteractiveListPresenter> presenterProvider) {
        return new InteractionActivityInjector(presenterProvider);
    }

}
