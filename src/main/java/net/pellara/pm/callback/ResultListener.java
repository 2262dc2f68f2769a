/*
 * Callback pair reporting that an operation completed or failed with a message.
 */
package net.pellara.pm.callback;

public interface ResultListener {
    void onComplete();

    void onError(String msg);
}
