/*
 * Declares the navigation actions the splash screen can request, such as moving home.
 */
package com.mirorex.maxvpn.presentation.demoui.splash

import com.mirorex.maxvpn.presentation.base.NavigatorAction

interface SplashAction : NavigatorAction {
    object MoveToHome : NavigatorAction
}
