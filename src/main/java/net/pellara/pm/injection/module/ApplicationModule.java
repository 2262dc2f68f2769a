/*
 * Keeps the PApplication passed to its constructor and returns that same instance from every
 * providePApplication call.
 */
package net.pellara.pm.injection.module;

import dagger.Provides;

import net.pellara.pm.PApplication;

public class ApplicationModule {
    private final PApplication application;

    public ApplicationModule(PApplication application) {
        this.application = application;
    }

    @Provides
    PApplication providePApplication(){
        return application;
    }
}
