/*
 * Shows the terms screen: it fills the welcome titles and content from string resources formatted
 * with the app name, and turns the appended terms text into a link. Agree records consent in
 * preferences, posts a true result under ACTION_REQUEST_PER on the activity's fragment manager,
 * then pops this screen; the other button calls exitApp. Back presses do nothing while this screen
 * is active.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.databinding.FrmTermAndPrivacyBinding
import com.mirorex.maxvpn.utils.extension.openURL
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
open class TermAndConditionFragment :
    Hilt_TermAndConditionFragment(
        FrmTermAndPrivacyBinding::inflate) {
    override val viewModel: TermAndConditionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHandleOnBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitleApp.text =
            String.format(Locale.getDefault(), getString(R.string.title_wellcome), getString(R.string.app_name))
        viewBinding.tvSecoundTitleApp.text = String.format(
            Locale.getDefault(),
            getString(R.string.title_sec_wellcome),
            getString(R.string.app_name)
        )
        // The terms label is appended after the formatted text so that the same string passed to
        // makeLinks below appears in the content.
        viewBinding.tvContent.text = String.format(
            Locale.getDefault(),
            getString(R.string.content_vpn_term),
            getString(R.string.app_name),
            getString(R.string.app_name)
        ) + " " + getString(R.string.terms_and_privacy)
        viewBinding.tvContent.makeLinks(
            Pair(getString(R.string.terms_and_privacy), View.OnClickListener {
                requireActivity().openURL("https://terms.example/conditions/")
            })
        )
        viewBinding.btnDontAgree.setOnClickListener {
            requireActivity().exitApp()
        }
        viewBinding.btnAgree.setOnClickListener {
            PreferenceHelper.setAgreeTermAndPrivacy(true)
            // The result goes to the activity's fragment manager, so a listener must be registered
            // there under the same key to receive it.
            requireActivity().supportFragmentManager.setFragmentResult(
                ACTION_REQUEST_PER,
                bundleOf(Pair(ACTION_REQUEST_PER, true))
            )
            this.findNavController().popBackStack()
        }
    }

    // Swallows back presses so the terms screen cannot be skipped
    fun initHandleOnBackPressed() {
        // Passing the fragment as lifecycle owner keeps the callback active only while this
        // fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the bundle key.
         */
        const val ACTION_REQUEST_PER = "ACTION_REQUEST_PER"
    }
}
