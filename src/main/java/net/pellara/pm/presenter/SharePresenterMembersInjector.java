/*
 * Supplies a new ShareDispatchPresenter on each get() call, built without arguments and passed
 * through the held MembersInjector. Its share type, entity and activity still have to be set
 * afterwards.
 */
package net.pellara.pm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SharePresenterMembersInjector implements Factory<ShareDispatchPresenter> {

    private final MembersInjector<ShareDispatchPresenter> sharePresenterProvider;

    public SharePresenterMembersInjector(MembersInjector<ShareDispatchPresenter> sharePresenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null injector is stored.
        assert sharePresenterProvider != null;
        this.sharePresenterProvider = sharePresenterProvider;
    }

    public static Factory<ShareDispatchPresenter> create(MembersInjector<ShareDispatchPresenter> provider) {
        return new SharePresenterMembersInjector(provider);
    }

    @Override
    public ShareDispatchPresenter get() {
        return MembersInjectors.injectMembers(
                this.sharePresenterProvider, new ShareDispatchPresenter());
    }
}
