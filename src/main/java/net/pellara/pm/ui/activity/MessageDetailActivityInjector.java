/*
 * Dagger members injector for MessageDetailActivity. It keeps a ChatActionPresenter provider and,
 * in injectMembers, passes the activity and that provider to
 * MvpBaseActivityInjector.injectPresenter, which does the presenter injection for the base
 * activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.ChatActionPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class MessageDetailActivityInjector implements MembersInjector<MessageDetailActivity> {
    private final Provider<ChatActionPresenter> presenterProvider;

    public MessageDetailActivityInjector(Provider<ChatActionPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageDetailActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MessageDetailActivity> create(Provider<ChatActionPresenter> presenterProvider) {
        return new MessageDetailActivityInjector(presenterProvider);
    }

}
