/*
 * Empty interface naming the application-level component that AppComponentImpl builds.
 */
package net.pellara.pm.injection;

public interface AppComponent {
}
