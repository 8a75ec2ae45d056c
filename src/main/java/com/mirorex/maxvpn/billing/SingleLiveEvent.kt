package com.mirorex.maxvpn.billing

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
    /**
     * Sends null as a payload-free event; setValue must run on the main thread.
     */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
