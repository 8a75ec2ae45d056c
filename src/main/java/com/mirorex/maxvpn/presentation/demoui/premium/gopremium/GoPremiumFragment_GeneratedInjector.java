/*
 * Declares the hook Hilt calls to inject dependencies into GoPremiumFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium;

public interface GoPremiumFragment_GeneratedInjector {
  void injectGoPremiumFragment(GoPremiumFragment goPremiumFragment);
}
