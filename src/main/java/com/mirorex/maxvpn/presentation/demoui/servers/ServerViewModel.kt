/*
 * Declares an empty injectable view model whose behavior all comes from BaseViewModel.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import com.mirorex.maxvpn.presentation.base.BaseViewModel

import javax.inject.Inject

class ServerViewModel @Inject constructor() : BaseViewModel() {
}
