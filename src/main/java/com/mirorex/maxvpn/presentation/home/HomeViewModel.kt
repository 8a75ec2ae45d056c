/*
 * Home screen ViewModel that adds no state or behaviour beyond BaseViewModel.
 */
package com.mirorex.maxvpn.presentation.home

import com.mirorex.maxvpn.presentation.base.BaseViewModel

import javax.inject.Inject

class HomeViewModel @Inject constructor() : BaseViewModel() {
}
