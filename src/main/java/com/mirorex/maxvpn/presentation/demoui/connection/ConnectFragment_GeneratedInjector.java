/*
 * Hilt component hook that field-injects a ConnectFragment through injectConnectFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.connection;

public interface ConnectFragment_GeneratedInjector {
  void injectConnectFragment(ConnectFragment connectFragment);
}
