package net.pellara.pm.base;

/**
 * A loading view callback, process the view state
 */
public interface LoadView {

    /**
     * Show an error with text message
     */
    void showError(String errorMsg);

    /**
     * Inform loading view to hide
     */
    void hideLoading();

}
