/*
 * Hosts the home screen: a Hilt entry-point activity that inflates the home layout when it is
 * created.
 */
package com.mirorex.maxvpn.presentation.home

import android.os.Bundle
import android.view.ViewGroup

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.presentation.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    override val bottomAdsContainer: ViewGroup
        get() = TODO("Not yet implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects this activity's fields inside super.onCreate, so this call must come before
        // any code that uses them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
