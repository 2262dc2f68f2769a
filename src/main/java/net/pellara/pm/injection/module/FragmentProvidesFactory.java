/*
 * Turns a FragmentModule into a Factory. Each get re-reads the fragment's Activity, so calling it
 * while the fragment is detached throws NullPointerException from the null check.
 */
package net.pellara.pm.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvidesFactory implements Factory {
  private final FragmentModule module;
  public FragmentProvidesFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentProvidesFactory(module);
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
