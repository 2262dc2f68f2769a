/*
 * Declares calls that bind a presenter to a LoadView and release it.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.base.LoadView;

/**
 * Presenter生命周期接口
 */
public interface PresenterLifecycle<T extends LoadView> {
    void attach(T view);
    void detach();
}
