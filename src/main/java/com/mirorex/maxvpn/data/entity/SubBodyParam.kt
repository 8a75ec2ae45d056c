/*
 * Mutable body of order id, pay token and JSON data; device_id is fetched at each construction.
 */
package com.mirorex.maxvpn.data.entity

import com.mirorex.maxvpn.presentation.App
import com.obralix.ads.utils.UtilsLib
import org.json.JSONObject

class SubBodyParam(
    var device_id: String = UtilsLib.getDeviceId(App.app),
    var order_id: String = "",
    var token_pay: String = "",
    var data: JSONObject = JSONObject()
)
