/*
 * Implemented by the component; Hilt_HomeFragment calls it once on attach.
 */
package com.mirorex.maxvpn.presentation.home;

/**
 * Component hook that runs field injection on a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
