/*
 * Assigns the presenter field of an MvpBaseFragment from a Provider, either through an injector
 * instance or the static helper.
 */
package net.pellara.pm.ui.fragment.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.PresenterLifecycle;

public final class MvpBaseFragment_MembersInjector<T extends PresenterLifecycle> implements MembersInjector<MvpBaseFragment<T>> {

    private Provider<T> presenterProvider;

    public MvpBaseFragment_MembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends PresenterLifecycle> void injectPresenter(MvpBaseFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(MvpBaseFragment<T> instance) {
        // A null target fails before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
