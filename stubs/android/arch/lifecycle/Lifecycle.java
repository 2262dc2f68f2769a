// Stand-in for android.arch.lifecycle (Android Architecture Components 1.1.1), which the support library 28 calls
// and no registry serves: only the members the support library uses.
package android.arch.lifecycle;

public abstract class Lifecycle {
    public abstract State getCurrentState();

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
