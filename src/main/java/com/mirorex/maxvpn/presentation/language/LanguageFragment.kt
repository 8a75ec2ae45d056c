/*
 * Screen that lists languages and lets the user pick one. onViewCreated asks the view model to
 * load the list, and subscribeData observes it, building a fresh LanguageAdapter whose taps go to
 * setLanguage. The back arrow navigates up through onClick.
 */
package com.mirorex.maxvpn.presentation.language

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.databinding.FragmentLanguageBinding
import com.mirorex.maxvpn.presentation.base.NavigatorAction

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment<FragmentLanguageBinding, LanguageViewModel>(),
    View.OnClickListener {

    override val mViewModel: LanguageViewModel by viewModels()

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getLanguages()
    }

    override fun subscribeData() {
        mViewModel.languages.observe(this) {
            // A new adapter replaces the old one on every emission, so the reload that follows a
            // selection rebuilds the whole list.
            mDataBinding.rvLanguage.adapter = LanguageAdapter(it) { language ->
                mViewModel.setLanguage(language)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_language
    }

    override fun navigate(action: NavigatorAction) {

    }

    override fun onClick(view: View?) {
        // Only ivBack is handled; clicks from any other view, or a null view, do nothing.
        when (view?.id) {
            R.id.ivBack -> findNavController().navigateUp()
        }
    }


}
