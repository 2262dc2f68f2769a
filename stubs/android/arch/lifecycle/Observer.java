// Stand-in for android.arch.lifecycle (Android Architecture Components 1.1.1), which the support library 28 calls
// and no registry serves: only the members the support library uses.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
