/*
 * Declares the hook Hilt calls to inject dependencies into MyIpFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.myip;

public interface MyIpFragment_GeneratedInjector {
  void injectMyIpFragment(MyIpFragment myIpFragment);
}
