/*
 * Shows the server selection screen: a ViewPager2 whose pages come from ServerTabAdapter, plus a
 * back button. It shares ConnectViewModel with the demo UI graph and ties the injected billing
 * client to this fragment's lifecycle.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.databinding.FragmentServerSelectionBinding
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel
import com.mirorex.maxvpn.utils.extension.goBack
import com.mirorex.maxvpn.utils.extension.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServersTabFragment : Hilt_ServersTabFragment() {
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    // Scoped to the demo UI nav graph so it is shared with the other screens in it
    override val mViewModel: ConnectViewModel by hiltNavGraphViewModels(R.id.nav_demo_ui)

    override fun layoutId(): Int {
        return R.layout.fragment_server_selection
    }

    override fun initView() {
        // Turns off swiping, so pages change only when code sets the current item.
        mDataBinding.vpServers.isUserInputEnabled = false
        mDataBinding.vpServers.adapter = ServerTabAdapter(this)

        mDataBinding.btBack.setSafeOnClickListener {
            goBack()
        }
        // Registers the billing client as an observer, so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(billingClientLifecycle)
    }

    override fun subscribeData() {
    }

    override fun navigate(action: NavigatorAction) {
    }
}
