/*
 * Shows a dialog with the fetched IP details. It observes the view model's ipInformation, hides
 * the loading row when a value arrives and renders IP, country, city and host name as
 * bold-labelled HTML lines. The lookup starts when the view model is created, so this fragment
 * only reads results. onStart sizes the dialog window once it exists.
 */
package com.mirorex.maxvpn.presentation.demoui.myip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.databinding.DialogMyIpBinding
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyIpFragment : Hilt_MyIpFragment() {
    lateinit var viewBinding: DialogMyIpBinding
    private val viewModel: MyIpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogMyIpBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops the callback once the view is destroyed, so it
        // does not write into a dead binding.
        viewModel.ipInformation.observe(viewLifecycleOwner) { ipInformation ->
            viewBinding.llLoading.beGone()
            viewBinding.tvIpInformation.text = HtmlCompat.fromHtml(
                "<b>IP</b>: ${ipInformation.ip}<br>" + "<b>Country</b>: ${ipInformation.country}<br>" + "<b>City</b>: ${ipInformation.city}<br>" + "<b>Host name</b>: ${ipInformation.hostname}",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        // The close button works while the lookup still runs, too.
        viewBinding.ivClose.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is fixed by the _250sdp dimension and the height wraps content, while the
            // transparent drawable replaces the window's default background.
            setLayout(resources.getDimensionPixelSize(R.dimen._250sdp), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
