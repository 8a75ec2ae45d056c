/*
 * Base fragment for the terms screens. A subclass passes its binding's inflate function to the
 * constructor and supplies viewModel, and onCreateView uses that function to build the fragment's
 * view.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Inflates its view with the given view-binding inflate function.
 */
abstract class BaseTermsConditionFragment<VB : ViewBinding, VM : ViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    abstract val viewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflate(inflater, container, false)
        return viewBinding.root
    }
}
