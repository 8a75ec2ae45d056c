/*
 * Implemented by the component; Hilt_OtherFragment calls it once on attach.
 */
package com.mirorex.maxvpn.presentation.other;

/**
 * Component hook that runs field injection on a OtherFragment.
 */
public interface OtherFragment_GeneratedInjector {
  void injectOtherFragment(OtherFragment otherFragment);
}
