/*
 * Declares an empty injectable view model whose behavior all comes from BaseViewModel.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata

import com.mirorex.maxvpn.presentation.base.BaseViewModel

import javax.inject.Inject

class MoreDataViewModel @Inject constructor() : BaseViewModel() {
}
