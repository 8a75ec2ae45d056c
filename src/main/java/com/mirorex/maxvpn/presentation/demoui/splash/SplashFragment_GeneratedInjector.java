/*
 * Declares the single callback through which a component injects a SplashFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
