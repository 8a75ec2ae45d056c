/*
 * Implemented by the component; Hilt_LanguageFragment calls it once on attach.
 */
package com.mirorex.maxvpn.presentation.language;

/**
 * Component hook that runs field injection on a LanguageFragment.
 */
public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
