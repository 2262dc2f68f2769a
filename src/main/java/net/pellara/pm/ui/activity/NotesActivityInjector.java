/*
 * Fills a NotesActivity's presenter from an ImNotePresenter provider. injectMembers rejects a null
 * activity, then hands off to MvpBaseActivityInjector.injectPresenter, which asks the provider
 * once and stores the result in both presenter fields.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ImNotePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class NotesActivityInjector implements MembersInjector<NotesActivity> {
    private final Provider<ImNotePresenter> presenterProvider;

    public NotesActivityInjector(Provider<ImNotePresenter> presenterProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider shows up
        // later, as a NullPointerException inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotesActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<NotesActivity> create(Provider<ImNotePresenter> presenterProvider) {
        return new NotesActivityInjector(presenterProvider);
    }

}
