/*
 * Drawer action that closes the start-side drawer. After a 300 ms main-thread delay it reports a
 * "MY_IP" event and shows a new MyIpFragment dialog tagged "Ip".
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.mirorex.maxvpn.presentation.demoui.myip.MyIpFragment
import com.lanlatix.cakevpn.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyIpAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            val bundle = Bundle()
            BaseApplication.getInstance().sendAction("MY_IP", bundle)
            // Because it uses childFragmentManager, the dialog belongs to this fragment rather
            // than to the activity.
            MyIpFragment().show(fragment.childFragmentManager, "Ip")
        }
    }
}

fun ipCallback(fragment: ConnectFragment): () -> Unit = MyIpAction(fragment)
