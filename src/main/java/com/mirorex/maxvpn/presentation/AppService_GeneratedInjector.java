/*
 * Declares the inject method that a component implements so that AppService instances can have
 * their fields filled in.
 */
package com.mirorex.maxvpn.presentation;

public interface AppService_GeneratedInjector {
  void injectAppService(AppService appService);
}
