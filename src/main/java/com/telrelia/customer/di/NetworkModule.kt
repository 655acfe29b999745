/*
 * Assembles the HTTP stack for a Dagger graph: two OkHttp clients and two Retrofit builders, each
 * tagged with a qualifier so injection sites choose between the authenticated and the plain
 * variant. Each Retrofit builder takes the client carrying the same qualifier, then adds the
 * shared base URL, a Moshi converter and NetworkResponseAdapterFactory as call adapter. Only the
 * authenticated client attaches TokenAuthenticator and AuthenticationInterceptor.
 */
package com.telrelia.customer.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telrelia.customer.BuildConfig
import com.telrelia.customer.di.qualifier.AuthWebServiceQualifier
import com.telrelia.customer.di.qualifier.NoneAuthWebServiceQualifier
import com.telrelia.customer.network.interceptor.AuthenticationInterceptor
import com.telrelia.customer.network.interceptor.NetworkResponseAdapterFactory
import com.telrelia.customer.network.interceptor.TokenAuthenticator
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {
    /** The REST base URL; the system property `telrelia.base_url` points it elsewhere (a stand-in server) */
    private val baseUrl: String get() = System.getProperty("telrelia.base_url") ?: "https://api.store.example/api/v1/"

    @Provides
    fun provideGsonBuilder(): Gson {
        // Lenient mode lets Gson parse JSON that strict parsing would reject.
        return GsonBuilder().setLenient().create()
    }

    @Provides
    fun provideMoshi(): Moshi {
        // No custom adapters are registered on this Moshi instance.
        return Moshi.Builder().build()
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs headers and bodies in debug builds; release builds log nothing.
        return HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }
    }

    @Provides
    @AuthWebServiceQualifier
    fun okHttpClientAuth(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        tokenAuthenticator: TokenAuthenticator,
    ): OkHttpClient {
        // Interceptors run in the order added, so the logger sees requests after
        // AuthenticationInterceptor has changed them; OkHttp calls the authenticator when the
        // server answers with an authentication challenge.
        return OkHttpClient.Builder()
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .connectTimeout(50, TimeUnit.SECONDS)
            .authenticator(tokenAuthenticator)
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @NoneAuthWebServiceQualifier
    fun okHttpClientNoneAuth(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
    ): OkHttpClient {
        // Same 50-second timeouts, but requests go out without an authenticator or auth
        // interceptor.
        return OkHttpClient.Builder()
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .connectTimeout(50, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @AuthWebServiceQualifier
    fun provideRetrofitAuth(
        @AuthWebServiceQualifier okHttpClient: OkHttpClient,
        gson: Gson,
        moshi: Moshi
    ): Retrofit.Builder {
        // The builder is returned unbuilt, so each injection site must call build() itself.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
    }

    @Provides
    @NoneAuthWebServiceQualifier
    fun provideRetrofitNoneAuth(
        @NoneAuthWebServiceQualifier okHttpClient: OkHttpClient,
        moshi: Moshi,
        gson: Gson
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
    }

}
