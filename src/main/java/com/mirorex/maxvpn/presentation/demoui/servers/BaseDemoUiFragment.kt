package com.mirorex.maxvpn.presentation.demoui.servers

import androidx.databinding.ViewDataBinding
import com.mirorex.maxvpn.presentation.base.BaseFragment
import com.mirorex.maxvpn.presentation.base.BaseViewModel

/**
 * Base of the server-list screens of the demo UI graph.
 */
abstract class BaseDemoUiFragment<Binding : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<Binding, VM>()
