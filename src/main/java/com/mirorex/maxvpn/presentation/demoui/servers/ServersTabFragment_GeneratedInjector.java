/*
 * Declares the single callback through which a component injects a ServersTabFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

public interface ServersTabFragment_GeneratedInjector {
  void injectServersTabFragment(ServersTabFragment serversTabFragment);
}
