/*
 * Holds no fields or methods, so it serves only as a named type.
 */
package com.mirorex.maxvpn.presentation;

public final class App_ComponentTreeDeps {
}
