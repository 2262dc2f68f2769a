/*
 * During onViewCreated, it gets a presenter from whichever of createPresenter, initInjector or
 * injectDependencies a subclass fills in, then attaches this activity as the presenter's view.
 * onDestroy detaches the presenter before the base teardown runs. It also builds Dagger activity
 * components and maps LoadView error and hide-loading calls onto a toast and the loading dialog.
 */
package net.pellara.pm.ui.activity.base;

import net.pellara.pm.PApplication;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.injection.ActivityComponent;
import net.pellara.pm.injection.ActivityInjector;
import net.pellara.pm.injection.module.ActivityModule;
import net.pellara.pm.presenter.PresenterLifecycle;

/**
 * MVP Activity的基类
 */
public abstract class MvpBaseActivity<T extends PresenterLifecycle> extends BaseActivity implements LoadView {

    /**
     * Assigned together with mPresenter by MvpBaseActivityInjector, so both point to one object.
     * Only this field is attached and detached.
     */
    protected T presenter;

    protected T mPresenter;

    /**
     * 注入依赖关系（子类实现其一：createPresenter / initInjector / injectDependencies）
     */
    protected void createPresenter() {
    }

    protected void initInjector() {
    }

    protected void injectDependencies() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // All three hooks run, in this order; any of them may set presenter.
        createPresenter();
        initInjector();
        injectDependencies();
        // If no hook sets presenter, attach is skipped and the activity runs without one.
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy, so the presenter lets go of the view before views
            // are unbound and dialogs dismissed.
            presenter.detach();
        }
        super.onDestroy();
    }

    protected ActivityInjector buildActivityComponent() {
        // Every call builds a fresh component; neither getActivityComponent nor activityComponent
        // caches it.
        return ActivityComponent.builder()
                .setAppComponent(PApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    protected ActivityInjector getActivityComponent() {
        return buildActivityComponent();
    }

    protected ActivityInjector activityComponent() {
        return buildActivityComponent();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
