/*
 * Turns an ActivityModule into a Factory. Each get calls provideActivity and throws
 * NullPointerException with the given message if the module was built with a null Activity.
 */
package net.pellara.pm.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvidesFactory implements Factory {
  private final ActivityModule module;
  public ActivityProvidesFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvidesFactory(module);
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
