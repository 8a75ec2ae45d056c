/*
 * Hilt module that builds the HTTP stack. One Gson is shared by Pref and the Retrofit converter,
 * an OkHttpClient carries the timeouts, a disk cache and a header interceptor, and Api is created
 * from Retrofit. The unqualified Context used by the cache comes from provideContext, which needs
 * the App from provideApplication, so the cache depends on the application context being an App.
 */
package com.mirorex.maxvpn.di

import android.content.Context
import com.google.gson.Gson
import com.mirorex.maxvpn.data.local.Pref
import com.mirorex.maxvpn.data.remote.Api
import com.mirorex.maxvpn.presentation.App
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule{
    /**
     * Timeouts are in seconds: 30 for reading and writing, 10 for connecting.
     */
    private val READ_TIMEOUT = 30
    private val WRITE_TIMEOUT = 30
    private val CONNECTION_TIMEOUT = 10

    /**
     * 10 * 1024 * 1024 gives 10,485,760 bytes of disk cache.
     */
    private val CACHE_SIZE_BYTES = 10 * 1024 * 1024L

    @Singleton
    @Provides
    fun provideApplication(@ApplicationContext app: Context) = app as App


    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun providePref(
        @ApplicationContext app: Context,
        gson: Gson
    ): Pref {
        return Pref(app, gson)
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("maxvpn.stub.url") ?: "https://api.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    @Provides
    @Singleton
    fun provideOkHttpClient(headerInterceptor: Interceptor, cache: Cache): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        builder.apply {
            connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            cache(cache)
            addInterceptor(headerInterceptor)
        }
        return builder.build()
    }

    @Provides
    @Singleton
    internal fun provideCache(context: Context): Cache {
        // Responses are cached in the HttpCache folder under the app cache directory.
        val file = File(context.cacheDir.absolutePath, "HttpCache")
        return Cache(file, CACHE_SIZE_BYTES)
    }

    @Singleton
    @Provides
    fun provideContext(application: App): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    @Provides
    @Singleton
    fun provideHeaderInterceptor(): Interceptor = Interceptor {
        it.proceed(
            it.request().newBuilder().build()
        )
    }

}
