/*
 * An injectable view model with no state beyond its base class.
 */
package com.mirorex.maxvpn.presentation.other

import com.mirorex.maxvpn.presentation.base.BaseViewModel
import javax.inject.Inject

class OtherViewModel @Inject constructor(): BaseViewModel() {
}
