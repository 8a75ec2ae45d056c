/*
 * Wrapper for a backend answer that carries only a nullable list payload.
 */
package com.mirorex.maxvpn.data.entity

data class VPNResponseList<T>(
    var data: List<T>? = null
)
