/*
 * Declares the single method a component calls to fill a TutorialFragment's injected fields.
 */
package com.mirorex.maxvpn.presentation.tutorial;

/**
 * Component hook that runs field injection on a TutorialFragment.
 */
public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
