/*
 * Declares the hook Hilt calls to inject dependencies into MoreDataFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata;

public interface MoreDataFragment_GeneratedInjector {
  void injectMoreDataFragment(MoreDataFragment moreDataFragment);
}
