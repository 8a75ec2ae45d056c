/*
 * Declares an empty Hilt view model, which the premium screen scopes to its navigation graph.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium

import com.mirorex.maxvpn.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoPremiumViewModel @Inject constructor() : BaseViewModel()
