package com.mirorex.maxvpn.data.entity

/**
 * Backend answer: code 200 on success, 408/409/410 for the subscription states.
 */
data class VPNResponse<T>(
    var code: Int = 0,
    var data: T? = null
)
