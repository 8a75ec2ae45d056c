/*
 * Hilt module giving app-wide singletons: the Room database, the Retrofit and network managers,
 * the billing objects and the data managers built on them. Hilt fills the constructor arguments
 * from the other providers here, so DataManager gets this module's database, RetrofitManager and
 * BillingManager, and BillingManager gets the NetworkManager.
 */
package com.mirorex.maxvpn.di

import android.content.Context
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.billing.BillingManager
import com.mirorex.maxvpn.data.network.DataCalculatorVpn
import com.mirorex.maxvpn.data.network.DataManager
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.manager.NetworkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
open class AppModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context) = AppDatabase.getInstance(context)

    @Provides
    @Singleton
    fun providerDataManager(appDatabase: AppDatabase, retrofitManager : RetrofitManager, billingManager: BillingManager): DataManager {
        return DataManager(retrofitManager, billingManager, appDatabase)
    }

    @Provides
    @Singleton
    fun provideBillingManager(
        @ApplicationContext context: Context,
        networkManager: NetworkManager,
    ): BillingManager =
        BillingManager(context, networkManager)

    @Provides
    @Singleton
    fun provideNetworkManager(
    ): NetworkManager =
        NetworkManager()

    /**
     * This provides RetrofitManager, a different type from the Retrofit bound in NetworkModule, so
     * the two bindings do not clash.
     */
    @Provides
    @Singleton
    fun provideRetrofit() = RetrofitManager.getInstance()

    @Provides
    @Singleton
    fun provideDataVpnManager(
        appDatabase: AppDatabase
    ) = DataCalculatorVpn(appDatabase)

    @Provides
    @Singleton
    fun provideBillingClient(
        @ApplicationContext context: Context,
    ): BillingClientLifecycle = BillingClientLifecycle.getInstance(context)
}
