/*
 * Creates ImNotePresenter objects on demand: get and createInstance both yield a newly constructed
 * presenter whose members have been injected by the injector passed in at construction.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImNotePresenterFactory implements Factory<ImNotePresenter> {
    private final MembersInjector<ImNotePresenter> membersInjector;

    public ImNotePresenterFactory(MembersInjector<ImNotePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ImNotePresenter get() {
        return createInstance();
    }

    public static Factory<ImNotePresenter> create(MembersInjector<ImNotePresenter> membersInjector) {
        return new ImNotePresenterFactory(membersInjector);
    }

    public ImNotePresenter createInstance() {
        // Each call allocates a new presenter, and injection completes before the caller receives
        // it.
        return MembersInjectors.injectMembers(membersInjector, new ImNotePresenter());
    }
}
