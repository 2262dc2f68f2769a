/*
 * Inflates the fragment_search layout for MvpBaseFragment and leaves every other lifecycle,
 * loading and event hook empty.
 */
package net.pellara.pm.ui.fragment;

import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;

public class SearchFragment extends MvpBaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        // Returns false, telling the base class that no event bus is wanted, which matches the
        // empty onEventComing.
        return false;
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void onEventComing(Result result) {

    }

}
