/*
 * Hilt module binding the domain repository interfaces to their implementations as singletons.
 * UserRepository calls go through the Retrofit Api and LanguageRepository through Pref, both
 * supplied by NetworkModule.
 */
package com.mirorex.maxvpn.di

import com.mirorex.maxvpn.data.local.Pref
import com.mirorex.maxvpn.data.remote.Api
import com.mirorex.maxvpn.data.repository.LanguageRepositoryImpl
import com.mirorex.maxvpn.data.repository.UserRepositoryImpl
import com.mirorex.maxvpn.domain.repository.LanguageRepository
import com.mirorex.maxvpn.domain.repository.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideUserRepository(api: Api): UserRepository = UserRepositoryImpl(api)

    /**
     * Every class that injects LanguageRepository receives the same LanguageRepositoryImpl
     * instance.
     */
    @Provides
    @Singleton
    fun provideLanguageRepository(pref: Pref): LanguageRepository = LanguageRepositoryImpl(pref)

}
