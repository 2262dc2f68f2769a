/*
 * Base presenter that holds the attached view and a lazily created CompositeDisposable; subclasses
 * register subscriptions through addDisposable, and detach drops the view, then disposes
 * everything registered while it was attached.
 */
package net.pellara.pm.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import net.pellara.pm.base.LoadView;

public class BasePresenter<T extends LoadView> implements PresenterLifecycle<T> {
    protected T view;
    protected io.reactivex.disposables.CompositeDisposable disposables;

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Created on first use, so a presenter that never subscribes allocates no container.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
        dispose();
    }

    protected void dispose() {
        if (disposables != null) {
            // clear(), unlike dispose(), leaves the container usable, so subscriptions added after
            // a detach are still accepted.
            disposables.clear();
        }
    }

    protected Context getContext2() {
        if (view == null) {
            return null;
        }
        // A view that is neither a Fragment nor an Activity yields null.
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        } else if (view instanceof Activity) {
            return (Context) view;
        }
        return null;
    }
}
