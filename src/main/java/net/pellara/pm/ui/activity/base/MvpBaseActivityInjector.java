/*
 * Used by the activity injectors: takes one presenter from the provider and writes it to both
 * presenter fields of an MvpBaseActivity.
 */
package net.pellara.pm.ui.activity.base;

import javax.inject.Provider;

import net.pellara.pm.presenter.PresenterLifecycle;

public final class MvpBaseActivityInjector {

    private MvpBaseActivityInjector() {
    }

    public static <T extends PresenterLifecycle> void injectPresenter(MvpBaseActivity<T> instance, Provider<? extends T> presenterProvider) {
        instance.presenter = presenterProvider.get();
        instance.mPresenter = instance.presenter;
    }
}
