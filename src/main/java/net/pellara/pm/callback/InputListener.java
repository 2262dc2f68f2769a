/*
 * Callback pair for an input prompt: dismissed, or confirmed with entered text.
 */
package net.pellara.pm.callback;

public interface InputListener {
    void onDismiss();

    void onConfirm(String content);
}
