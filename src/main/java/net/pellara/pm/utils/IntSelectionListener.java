/*
 * Selection callbacks with empty bodies; subclasses override only those they need.
 */
package net.pellara.pm.utils;

public abstract class IntSelectionListener {
    public void onItemSelected(int position) {

    }

    public void onItemDeselected(int position) {

    }
}
