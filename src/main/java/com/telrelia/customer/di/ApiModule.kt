/*
 * Turns each qualified Retrofit.Builder from NetworkModule into a WebService proxy, so the
 * authenticated and unauthenticated clients sit behind the same interface. The providers are
 * unscoped, so every injection builds a fresh Retrofit instance and proxy.
 */
package com.telrelia.customer.di

import com.telrelia.customer.di.qualifier.AuthWebServiceQualifier
import com.telrelia.customer.di.qualifier.NoneAuthWebServiceQualifier
import com.telrelia.customer.network.webService.WebService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object ApiModule {
    @AuthWebServiceQualifier
    @Provides
    fun provideApiServiceAuth(@AuthWebServiceQualifier retrofit: Retrofit.Builder): WebService {
        return retrofit.build().create(WebService::class.java)
    }

    @NoneAuthWebServiceQualifier
    @Provides
    fun provideApiServiceNoneAuth(@NoneAuthWebServiceQualifier retrofit: Retrofit.Builder): WebService {
        return  retrofit.build().create(WebService::class.java)
    }
}
