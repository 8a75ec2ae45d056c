/*
 * Declares the inject method that a component implements so that an App instance can receive its
 * injected members.
 */
package com.mirorex.maxvpn.presentation;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
