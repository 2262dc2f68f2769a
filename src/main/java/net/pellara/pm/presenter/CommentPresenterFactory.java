/*
 * Supplies CommentPresenter objects for Dagger: each one is built with its no-argument
 * constructor, then passed through the stored members injector before being returned.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final MembersInjector<CommentPresenter> provider;

    public CommentPresenterFactory(MembersInjector<CommentPresenter> membersInjector) {
        // This null check runs only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<CommentPresenter> create(MembersInjector<CommentPresenter> membersInjector) {
        return new CommentPresenterFactory(membersInjector);
    }

    @Override
    public CommentPresenter get() {
        // Every call yields a new, separate instance.
        return MembersInjectors.injectMembers(provider, new CommentPresenter());
    }
}
