/*
 * Dagger members injector for FindSchoolActivity. It keeps a UniversityPresenter provider and, in
 * injectMembers, passes the activity and that provider to MvpBaseActivityInjector.injectPresenter,
 * which does the presenter injection for the base activity.
 */
package net.pellara.pm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivityInjector;

public final class FindSchoolActivityInjector implements MembersInjector<FindSchoolActivity> {
    private final Provider<UniversityPresenter> presenterProvider;

    public FindSchoolActivityInjector(Provider<UniversityPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FindSchoolActivity instance) {
        // A null activity fails at once with an explicit NullPointerException and never reaches
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<FindSchoolActivity> create(Provider<UniversityPresenter> presenterProvider) {
        return new FindSchoolActivityInjector(presenterProvider);
    }

}
