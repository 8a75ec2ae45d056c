/*
 * Shows a settings-style screen whose back arrow and rows share one click handler that moves
 * through the navigation graph. initView attaches this fragment as the listener and fills in the
 * version text. onClick then picks a destination by the clicked view's id, using the actions
 * wrapped by OtherFragmentDirections.
 */
package com.mirorex.maxvpn.presentation.other

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.databinding.FragmentOtherBinding
import com.mirorex.maxvpn.presentation.base.BaseFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtherFragment : Hilt_OtherFragment(), View.OnClickListener {
    /**
     * The viewModels delegate scopes this to the fragment and creates it on first access.
     */
    override val mViewModel: OtherViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_other
    }

    override fun subscribeData() {

    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.llLanguage.setOnClickListener(this)
        mDataBinding.llTutorial.setOnClickListener(this)
        mDataBinding.llPolicy.setOnClickListener(this)
        mDataBinding.llRate.setOnClickListener(this)
        mDataBinding.llShare.setOnClickListener(this)
        // Joins the localized label and the fixed version with one space, so a label of Version
        // gives Version 3.2.5.
        mDataBinding.tvAppVersion.text = String.format("%s %s", getString(R.string.version), "3.2.5")
    }

    override fun navigate(action: NavigatorAction) {
        TODO("Not yet implemented")
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        when (view?.id) {
            R.id.ivBack -> findNavController().navigateUp()
            R.id.llTutorial -> findNavController().navigate(OtherFragmentDirections.actionOtherFragmentToTutorialFragment())
            R.id.llLanguage -> findNavController().navigate(OtherFragmentDirections.actionOtherFragmentToLanguageFragment())
        }
    }
}
