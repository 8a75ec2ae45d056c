package com.mirorex.maxvpn.presentation.base

/**
 * A navigation request a view model hands to its fragment through BaseViewModel.navigate.
 */
interface NavigatorAction
