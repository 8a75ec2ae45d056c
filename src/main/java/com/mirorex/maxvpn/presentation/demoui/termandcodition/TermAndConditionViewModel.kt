/*
 * Empty view model that only supplies the type for the fragment's viewModels() delegate.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition

import com.mirorex.maxvpn.presentation.base.BaseViewModel
import javax.inject.Inject

class TermAndConditionViewModel @Inject constructor() : BaseViewModel() {

}
