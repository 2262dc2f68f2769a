/*
 * Provides whatever Activity the stored Fragment returns at call time, which is null while the
 * fragment is detached.
 */
package net.pellara.pm.injection.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Provides;

public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
