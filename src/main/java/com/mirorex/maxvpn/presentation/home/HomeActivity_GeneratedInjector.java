/*
 * Implemented by the component; Hilt_HomeActivity calls it once its context is available.
 */
package com.mirorex.maxvpn.presentation.home;

/**
 * Component hook that runs field injection on a HomeActivity.
 */
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
