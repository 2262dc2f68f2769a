/*
 * Builds the application component through a nested builder. The caller sets an ApplicationModule,
 * then build() checks that it is present and constructs the component. Construction wires one
 * provider for PApplication, made from the module's factory.
 */
package net.pellara.pm.injection;

import javax.inject.Provider;

import net.pellara.pm.PApplication;
import net.pellara.pm.injection.module.ApplicationModule;
import net.pellara.pm.injection.module.ApplicationProvidesFactory;

public final class AppComponentImpl implements AppComponent {
    private Provider<PApplication> applicationProvider;

    private AppComponentImpl(net.pellara.pm.injection.AppComponentImpl.Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static net.pellara.pm.injection.AppComponentImpl.Builder builder() {
        return new net.pellara.pm.injection.AppComponentImpl.Builder();
    }

    private void initialize(final net.pellara.pm.injection.AppComponentImpl.Builder builder) {
        // DoubleCheck wraps the factory so that it is invoked once, and every later get() returns
        // the same cached PApplication.
        this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationProvidesFactory.create(builder.appModule));
    }

    public static final class Builder {
        private ApplicationModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Calling build() without setAppModule fails here, not at the first provider call.
            if (appModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new net.pellara.pm.injection.AppComponentImpl(this);
        }

        public net.pellara.pm.injection.AppComponentImpl.Builder setAppModule(ApplicationModule module) {
            // Null is rejected at set time, so appModule is null only when this setter was never
            // called.
            this.appModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }
}
