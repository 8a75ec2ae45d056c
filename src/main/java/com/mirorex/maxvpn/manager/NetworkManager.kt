/*
 * Forwards connectivity changes from NetworkUtils to registered NetworkStateCallback objects. The
 * init block registers one listener, which sends each disconnect to every callback as
 * onNetworkLost and each connect as onNetworkAvailable. addCallback and removeCallback change the
 * shared list that this listener reads. destroy unregisters the listener and sets the list to
 * null, so it must be the last call made on the instance.
 */
package com.mirorex.maxvpn.manager

import com.blankj.utilcode.util.NetworkUtils
import com.mirorex.maxvpn.CallbackProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Provide callback when network state change
 */
@Singleton
class NetworkManager @Inject constructor() : CallbackProvider<NetworkManager.NetworkStateCallback?> {
    /**
     * Holds each callback at most once. It becomes null only in destroy.
     */
    private var networkStateCallbacks: MutableList<NetworkStateCallback>? = arrayListOf()

    private val networkStatusListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            networkStateCallbacks!!.forEach { it.onNetworkLost() }
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            networkStateCallbacks!!.forEach { it.onNetworkAvailable() }
        }

    }

    init {
        // Registered once at construction until destroy; each connect or disconnect event is
        // passed to every callback in the order they were added.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener)
    }

    override fun addCallback(cb: NetworkStateCallback?) {
        // Null is ignored, and a callback that is already present is not added again, so
        // registering it twice still gives one notification per event.
        if (cb != null && !networkStateCallbacks!!.contains(cb))
            networkStateCallbacks!!.add(cb)
    }

    override fun removeCallback(cb: NetworkStateCallback?) {
        networkStateCallbacks!!.remove(cb)
    }

    interface NetworkStateCallback {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the events it
         * needs.
         */
        fun onNetworkLost() {}
        fun onNetworkAvailable() {}
    }

    fun destroy() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener)
        networkStateCallbacks!!.clear()
        networkStateCallbacks = null
    }
}
