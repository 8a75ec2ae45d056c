/*
 * Shows the home screen and binds it to a fragment-scoped HomeViewModel. Tapping the menu icon
 * goes to another fragment through the action built by HomeFragmentDirections. On each resume, a
 * coroutine reads the selected language off the main thread. It then switches back to the main
 * thread to set four labels to strings in that language. Because this reload happens on every
 * resume, the labels show the current selection whenever the screen comes back.
 */
package com.mirorex.maxvpn.presentation.home

import android.view.View
import android.view.View.OnClickListener

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Language
import com.mirorex.maxvpn.databinding.FragmentHomeBinding
import com.mirorex.maxvpn.presentation.base.BaseNavigationFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), OnClickListener {
    /**
     * viewModels() creates the ViewModel lazily on first access and keeps it across configuration
     * changes for this fragment's lifetime.
     */
    override val mViewModel: HomeViewModel by viewModels()
    override fun subscribeData() {

    }

    override fun navigate(action: NavigatorAction) {

    }

    override fun initView() {
        // Setting the variable lets the layout's binding expressions read values from the
        // ViewModel.
        mDataBinding.viewModel = mViewModel

        // The fragment is its own click listener, so onClick must pick the action by view id.
        mDataBinding.ivMenu.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here falls through and does nothing.
        when (v?.id) {
            R.id.ivMenu -> {
                findNavController().navigate(HomeFragmentDirections.actionHomeToOtherFragment())
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // lifecycleScope cancels this coroutine if the fragment is destroyed before the lookup
        // finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            val selectedLanguage: Language = multipleLanguageHelper.getSelectedLanguage()
            // Views may only be touched on the main thread
            withContext(Dispatchers.Main) {
                mDataBinding.tvMap.text =
                    multipleLanguageHelper.getString(R.string.map, selectedLanguage)
                mDataBinding.tvCompassType.text =
                    multipleLanguageHelper.getString(R.string.compass_type, selectedLanguage)
                mDataBinding.tvTheme.text =
                    multipleLanguageHelper.getString(R.string.theme, selectedLanguage)
                mDataBinding.tvMagneticStrength.text =
                    multipleLanguageHelper.getString(R.string.magnetic_strength, selectedLanguage)

            }
        }
    }

    override fun layoutId(): Int  = R.layout.fragment_home
}
