/*
 * Holds the Activity given at construction and returns that same instance each time
 * provideActivity is called.
 */
package net.pellara.pm.injection.module;

import android.app.Activity;

import dagger.Provides;

public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
