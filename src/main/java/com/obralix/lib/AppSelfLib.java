/*
 * Three static queries that always return true, so callers need no instance or setup and get the
 * same answer on every call.
 */
package com.obralix.lib;

/**
 * State of the library's rate-on-exit flow. This build runs no rate dialog of its own, so the flow
 * is always stopped, lets the application close and counts as closed with "No thanks": the app's
 * exit dialog, with its stored "never show again", decides.
 */
public class AppSelfLib {

    public static boolean isStopped() {
        return true;
    }

    public static boolean canCloseApplication() {
        return true;
    }

    public static boolean isCloseWithNoThanks() {
        return true;
    }
}
