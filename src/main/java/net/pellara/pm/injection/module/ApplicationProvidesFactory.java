/*
 * Adapts an ApplicationModule to a Factory. get asks the module for its PApplication and throws
 * NullPointerException if the module returns null.
 */
package net.pellara.pm.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pellara.pm.PApplication;

public final class ApplicationProvidesFactory implements Factory {
    private final ApplicationModule module;

    public ApplicationProvidesFactory(ApplicationModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails on the first
        // get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PApplication> create(ApplicationModule module) {
        return new ApplicationProvidesFactory(module);
    }

    @Override
    public PApplication get() {
        return Preconditions.checkNotNull(module.providePApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
