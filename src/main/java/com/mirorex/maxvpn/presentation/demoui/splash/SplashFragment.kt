/*
 * Splash screen that starts an installed-app scan and registers with the activity for app-open ad
 * callbacks. It then waits on either the activity's initInterOPA or its startCountDownTimer,
 * chosen by PreferenceHelper.isNoShowAds, before moving to the connect screen. The ad or timer
 * callback, onAdOPACompleted and the MoveToHome action all call moveToMain. moveToMain navigates
 * only when both the time flag and the scan flag are set, so whichever of these arrives last
 * performs the navigation.
 */
package com.mirorex.maxvpn.presentation.demoui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.databinding.FragmentSplashBinding
import com.mirorex.maxvpn.presentation.base.BaseMviFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel
import com.mirorex.maxvpn.utils.extension.safeNavigate
import com.obralix.ads.wrapper.AppOpenAdsManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(),
    AppOpenAdsManager.AppOpenAdListener {

    override val mViewModel: SplashViewModel by viewModels()
    /**
     * Scoped to the nav_demo_ui graph, so this ConnectViewModel instance is shared with other
     * destinations in that graph and outlives this fragment.
     */
    val appViewModel by hiltNavGraphViewModels<ConnectViewModel>(R.id.nav_demo_ui)
    override fun layoutId(): Int = R.layout.fragment_splash
    override fun subscribeData() {}
    override fun initView() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the scan whose completion flag moveToMain checks.
        mViewModel.scanApps(requireActivity())
        (requireActivity() as DemoUIActivity).addCallBackAds(this)

        lifecycleScope.launch(Dispatchers.Main) {
            if (!PreferenceHelper.isNoShowAds) {
                (requireActivity() as DemoUIActivity).initInterOPA {
                    // Marks the minimum time as elapsed first; if the scan is still running,
                    // moveToMain does nothing here and navigation waits for a later trigger.
                    mViewModel.minimum3Second = true
                    moveToMain()
                }
            } else {
                (requireActivity() as DemoUIActivity).startCountDownTimer {
                    mViewModel.minimum3Second = true
                    moveToMain()
                }
            }
        }
        appViewModel.loadListServer()
    }

    // Leaves the splash only once the minimum display time has passed and the app scan is done
    fun moveToMain() {
        // The activity check stops a late callback from navigating after the fragment is detached.
        if (mViewModel.minimum3Second && mViewModel.scanAppInitComplete && activity != null) {
            findNavController().safeNavigate(SplashFragmentDirections.actionSplashFragmentToConnectFragment())
        }
    }

    override fun onAdOPACompleted() {
        mViewModel.minimum3Second = true
        moveToMain()
    }

    override fun navigate(action: NavigatorAction) {
        when (action) {
            // Any other action is ignored.
            SplashAction.MoveToHome -> {
                moveToMain()
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as DemoUIActivity).removeCallBackAds(this)
    }

    override fun hideSplash() {}

}
