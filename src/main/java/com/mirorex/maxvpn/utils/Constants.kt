/*
 * Holds one shared constant: the base URL string used elsewhere in the app.
 */
package com.mirorex.maxvpn.utils

object Constants {
    const val BASE_URL = "https://mock-api.example/"
}
