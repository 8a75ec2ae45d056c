/*
 * Declares the single callback through which a component injects a TermAndConditionFragment.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition;

public interface TermAndConditionFragment_GeneratedInjector {
  void injectTermAndConditionFragment(TermAndConditionFragment termAndConditionFragment);
}
