/*
 * Produces a new UpvoteListPresenter per request by pairing its no-argument constructor with the
 * members injector given to the constructor or to the static create method; get and createInstance
 * return the same kind of result.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpvoteListPresenterFactory implements Factory<UpvoteListPresenter> {
    private final MembersInjector<UpvoteListPresenter> membersInjector;

    public UpvoteListPresenterFactory(MembersInjector<UpvoteListPresenter> membersInjector) {
        // This null check is skipped when assertions are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public UpvoteListPresenter get() {
        return createInstance();
    }

    public static Factory<UpvoteListPresenter> create(MembersInjector<UpvoteListPresenter> membersInjector) {
        return new UpvoteListPresenterFactory(membersInjector);
    }

    public UpvoteListPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new UpvoteListPresenter());
    }
}
