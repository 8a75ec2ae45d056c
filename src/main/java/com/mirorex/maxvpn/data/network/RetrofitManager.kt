/*
 * Hands out Retrofit services for three backends through one shared manager: the main API, a local
 * endpoint that returns raw strings, and an endpoint whose base URL comes from remote config. The
 * main API list is built once, on the first getApiInterface call. The primary URL goes first,
 * followed by any backup URLs from remote config. Callers switch servers by calling changeServer
 * and then getApiInterface again, which wraps back to the first server after the last one. The
 * other two services are cached after their first build, so later base URL changes do not reach
 * them.
 */
package com.mirorex.maxvpn.data.network

import android.text.TextUtils
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitManager {
    /**
     * Index into apiInterfaces of the server in use; changeServer may push it past the end, and
     * getApiInterface then resets it.
     */
    var currentServer = 0
    /**
     * Main API services in priority order; once getApiInterface has run, index 0 is always the
     * primary URL.
     */
    var apiInterfaces = ArrayList<ApiInterface>()
    private var apiInterface: ApiInterface? = null
    private var apiInterfaceLocal: ApiInterfaceLocal? = null
    private var apiInterFirebase: ApiInterfaceFirebase? = null

    fun getApiInterface(): ApiInterface {
        // Both checks are true only on the first call, so the list is filled once; if remote
        // config has no backups at that moment, they are not added later.
        if (apiInterface == null && apiInterfaces.isEmpty()) {
            apiInterfaces.add(createApiService(System.getProperty("maxvpn.stub.url") ?: "http://203.0.113.10/"))
            // Additional servers come from remote config as a "|"-separated list
            val firebaseHelper = FirebaseRemoteConfigHelper.instance
            // A missing helper and a missing value both give an empty string, which skips the
            // backup step.
            val baseUrl = firebaseHelper?.getBackupBaseUrl() ?: ""
            if (!TextUtils.isEmpty(baseUrl)) {
                // "a|b" adds two services. Each piece goes to Retrofit's baseUrl untrimmed, so an
                // empty piece or a path without a trailing "/" makes baseUrl throw.
                val urls = baseUrl.split("|")
                for (url in urls) {
                    apiInterfaces.add(createApiService(url))
                }
            }
        }

        // Example: with three services, two changeServer calls take the index from 0 to 2; a third
        // makes it 3, which is reset here to 0.
        if (currentServer >= apiInterfaces.size) {
            currentServer = 0
        }
        apiInterface = apiInterfaces[currentServer]
        return apiInterface!!
    }

    /**
     * Each server gets its own OkHttpClient with the same interceptors and 30-second timeouts.
     */
    private fun createApiService(baseUrlNew: String): ApiInterface {
        var logging = HttpLoggingInterceptor()
        var interceptor = EncryptionInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // requests after EncryptionInterceptor and responses before it.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(logging)
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Gson parses responses into model objects, unlike the scalar-based services below.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrlNew)
            .client(httpClient)
            .build()
        return retrofit.create(ApiInterface::class.java)
    }


    /**
     * Only advances the index; the new server is used from the next getApiInterface call.
     */
    fun changeServer() {
        currentServer++
    }


    /**
     * Returns a cached service whose calls yield raw strings through the scalars converter; a
     * system property overrides the base URL when it is set.
     */
    fun getApiInterfaceLocal(): ApiInterfaceLocal? {
        var logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Only the first call builds the service; later calls reuse it with the client built at
        // that time.
        if (apiInterfaceLocal == null) {
            val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("maxvpn.stub.url") ?: "https://ipinfo.io/")
                .client(httpClient)
                .build()
            apiInterfaceLocal = retrofit.create(ApiInterfaceLocal::class.java)
        }
        return apiInterfaceLocal
    }

    /**
     * Returns null while remote config has no base URL, so callers must handle null; once built,
     * the service keeps its first URL.
     */
    fun getApiInterFirebase(): ApiInterfaceFirebase? {
        val firebaseHelper = FirebaseRemoteConfigHelper.instance
        val firebaseBaseUrl = firebaseHelper?.getFirebaseBaseUrl() ?: ""
        if (TextUtils.isEmpty(firebaseBaseUrl)) {
            return null
        }
        var logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        if (apiInterFirebase == null) {
            val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(firebaseBaseUrl)
                .client(httpClient)
                .build()
            apiInterFirebase = retrofit.create(ApiInterfaceFirebase::class.java)
        }
        return apiInterFirebase
    }

    companion object {
        private var instance: RetrofitManager? = null
        /**
         * The lock is taken only while no instance exists, and the second check inside it stops
         * two threads from both creating a manager.
         */
        fun getInstance(): RetrofitManager {
            if (instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (instance == null) {
                        instance = RetrofitManager()
                    }
                }
            }
            return instance!!
        }
    }
}
