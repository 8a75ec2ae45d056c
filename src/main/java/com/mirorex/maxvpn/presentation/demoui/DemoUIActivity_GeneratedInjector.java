/*
 * Hilt component hook that field-injects a DemoUIActivity through injectDemoUIActivity.
 */
package com.mirorex.maxvpn.presentation.demoui;

public interface DemoUIActivity_GeneratedInjector {
  void injectDemoUIActivity(DemoUIActivity demoUIActivity);
}
