/*
 * Hilt component hook that field-injects an AppFilterFragment through injectAppFilterFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.filter;

public interface AppFilterFragment_GeneratedInjector {
  void injectAppFilterFragment(AppFilterFragment appFilterFragment);
}
