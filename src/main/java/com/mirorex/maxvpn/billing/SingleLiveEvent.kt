/*
 * A LiveData that hands each value set on it to at most one observer callback, using an atomic
 * pending flag shared by all wrapped observers.
 */
package com.mirorex.maxvpn.billing

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * Delivers each value once: the first observer to see it clears the pending flag.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second observer is still registered. Whichever wrapper clears the flag first receives
        // the value, and the others see nothing.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised before dispatch, so the wrappers see it as true during
        // super.setValue.
        pending.set(true)
        super.setValue(value)
    }
    fun call() {
        // Goes through setValue, so observers receive a null event.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
