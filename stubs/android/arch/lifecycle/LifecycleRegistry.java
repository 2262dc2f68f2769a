// Stand-in for android.arch.lifecycle (Android Architecture Components 1.1.1), which the support library 28 calls
// and no registry serves: only the members the support library uses.
package android.arch.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
    }

    public void markState(State state) {
        this.state = state;
    }

    /**
     * Only sets the state; the library also notifies observers.
     */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: break;
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
