/*
 * Declares the single callback through which a component injects a ServerFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

public interface ServerFragment_GeneratedInjector {
  void injectServerFragment(ServerFragment serverFragment);
}
