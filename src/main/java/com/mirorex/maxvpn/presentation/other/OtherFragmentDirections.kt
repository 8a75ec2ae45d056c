/*
 * Wraps the two actions leaving the other screen as argument-free NavDirections, so callers
 * navigate through named factory calls rather than raw action ids.
 */
package com.mirorex.maxvpn.presentation.other

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mirorex.maxvpn.R

class OtherFragmentDirections private constructor() {
  companion object {
    fun actionOtherFragmentToTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherFragment_to_tutorialFragment)

    fun actionOtherFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherFragment_to_languageFragment)
  }
}
