/*
 * Declares only a nested enum naming three dialog kinds; the class has no behavior of its own.
 */
package net.pellara.pm.utils;

public class ConfigDialog {
    public enum DialogType{
                                       /** wifi */
                                         WIFI_DIALOG,
                                       /** loading */
                                         LOADING_DIALOG,
                                         SHOPPING_DIALOG
    }
}
