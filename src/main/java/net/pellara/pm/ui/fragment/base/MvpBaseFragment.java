/*
 * Binds a presenter to the fragment's view lifetime. Subclasses set presenter in
 * injectDependencies, which runs when the view is created. The presenter is attached to this
 * fragment then and detached when the view is destroyed. buildComponent assembles the injection
 * component from the application component and a module wrapping this fragment.
 */
package net.pellara.pm.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import net.pellara.pm.PApplication;
import net.pellara.pm.injection.FragmentComponent;
import net.pellara.pm.injection.FragmentComponentImpl;
import net.pellara.pm.injection.module.FragmentModule;
import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;

/**
 * MVP Fragment的基类
 */
public abstract class MvpBaseFragment<T extends PresenterLifecycle> extends BaseFragment implements LoadView {

    /**
     * Fragment view销毁时调用
     */
    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down. A null presenter is
        // skipped.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    protected T presenter;

    /**
     * 注入依赖关系
     */
    protected abstract void injectDependencies();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Injection must come before attach, since this is where presenter gets set. If it stays
        // null, attach is skipped.
        injectDependencies();
        if (presenter != null) {
            presenter.attach(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    protected FragmentComponent buildComponent() {
        return FragmentComponentImpl.builder()
                .setApplicationComponent(PApplication.getAppComponent())
                .setFragmentModule(createModule()).build();
    }

    /**
     * buildComponent uses whatever module this returns, so a subclass can override it.
     */
    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }
}
