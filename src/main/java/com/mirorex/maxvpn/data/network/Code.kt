/*
 * Named integer status codes: 0 is success and the negative value marks a failed config fetch.
 */
package com.mirorex.maxvpn.data.network

class Code {
    companion object {
        const val SUCCESS: Int = 0
        const val END_SUBSCRIPTION: Int = 408
        const val SUBSCRIPTION_NOT_ACTIVE: Int = 409
        const val LOGIN_IN_OTHER_DEVICE: Int = 410
        const val NO_DATA_FREE: Int = 909

        const val GET_CONFIG_FAIL: Int = -1
    }
}
