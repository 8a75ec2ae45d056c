/*
 * A MutableLiveData that is open for subclassing and adds no behavior of its own.
 */
package com.mirorex.maxvpn.presentation.base

import androidx.lifecycle.MutableLiveData

open class BaseLiveData<T> : MutableLiveData<T>()
