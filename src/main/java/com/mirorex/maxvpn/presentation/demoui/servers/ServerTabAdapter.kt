/*
 * Backs a ViewPager2 with a single page and builds a new ServerFragment whenever the pager asks
 * for one.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ServerTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): ServerFragment {
        return ServerFragment()
    }
}
