/*
 * Shows a static tutorial layout whose back arrow pops this screen off the navigation back stack.
 */
package com.mirorex.maxvpn.presentation.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mirorex.maxvpn.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var view =inflater.inflate(R.layout.fragment_tutorial, container, false)
        view.findViewById<View>(R.id.ivBack).setOnClickListener(this)
        return view
    }

    override fun onClick(view: View?) {
        // The clicked view is not checked, since only the back arrow registers this listener.
        findNavController().navigateUp()
    }
}
