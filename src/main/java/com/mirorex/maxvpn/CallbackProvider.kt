/*
 * Generic contract for registering and unregistering callbacks of type T.
 */
package com.mirorex.maxvpn

interface CallbackProvider<T> {
    fun addCallback(cb: T)
    fun removeCallback(cb: T)
}
