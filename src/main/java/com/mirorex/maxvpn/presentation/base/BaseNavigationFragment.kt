/*
 * A BaseFragment with the same type parameters and nothing added; subclasses follow its full flow.
 */
package com.mirorex.maxvpn.presentation.base

import androidx.databinding.ViewDataBinding

abstract class BaseNavigationFragment<Binding : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<Binding, VM>()
