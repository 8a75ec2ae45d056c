/*
 * Carries an HTTP error's status code and server message as an exception. It can also build one
 * from a Retrofit HttpException by reading the error body as JSON.
 */
package com.mirorex.maxvpn.domain.exception

import org.json.JSONObject
import retrofit2.HttpException

open class NetworkErrorException(
    val errorCode: Int = -1,
    val errorMessage: String,
    val response: String = ""
) : Exception() {
    /**
     * Both message and localizedMessage return errorMessage, so callers read the same text through
     * either property.
     */
    override val message: String? get() {
        return localizedMessage

    }

    override fun getLocalizedMessage(): String? {
        return errorMessage
    }

    companion object {
        fun parseException(e: HttpException): NetworkErrorException {
            val response = e.response()
            val errorBody = response?.errorBody()?.string()
            return try {
                // A null body makes !! throw, and so do invalid JSON or a missing "message" key;
                // all of these fall to the catch.
                val json = JSONObject(errorBody!!)
                NetworkErrorException(
                    errorCode = e.code(),
                    errorMessage = json.getString("message"),
                )
            } catch (exception: Exception) {
                // The fallback keeps the HTTP code but uses a fixed message.
                NetworkErrorException(
                    errorCode = e.code(),
                    errorMessage = "unexpected error!!\u064b"
                )
            }
        }
    }
}
