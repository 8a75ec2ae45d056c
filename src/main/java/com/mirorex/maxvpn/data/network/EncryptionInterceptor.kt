/*
 * An OkHttp interceptor that replaces each POST body with the output of App.app.encrypt, sent as
 * UTF-8 text/plain. Other methods, and POSTs without a body, pass through unchanged.
 */
package com.mirorex.maxvpn.data.network

import android.text.TextUtils
import com.mirorex.maxvpn.presentation.App
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import kotlin.text.Charsets

class EncryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if(TextUtils.equals(request.method,"POST")){
            val requestBody: RequestBody? = request.body
            val buffer: Buffer = Buffer()
            if (requestBody != null) {
                // The body is copied into a buffer and read as UTF-8 so its text can be encrypted,
                // and the encrypted bytes are decoded back to a String as UTF-8.
                requestBody.writeTo(buffer)
                val bodyString: String = buffer.readUtf8()

                val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
                val bodyEncrypt = String(App.app.encrypt(bodyString)!!, Charsets.UTF_8)

                val body = bodyEncrypt.toRequestBody(mediaType)
                // Content-Type and Content-Length are reset to match the new body, whose length
                // and type differ from the original.
                request = request.newBuilder()
                    .header("Content-Type", body.contentType().toString())
                    .header("Content-Length", body.contentLength().toString())
                    .method(request.method, body).build()
            }
        }

        return chain.proceed(request)
    }
}
