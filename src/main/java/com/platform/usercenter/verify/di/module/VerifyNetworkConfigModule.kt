/*
 * Forwards every call to a single VerifySysNetworkConfigModule held by the module instance, so its
 * hostname verifier, TLS pieces and log interceptor come from there; the root graph takes only the
 * log interceptor from it.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule
import dagger.Module
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

/** The real-name module's network settings: the same as the verify system's, which it hands on to. */
@Module
class VerifyNetworkConfigModule {
    /**
     * One delegate per module instance; the root factory makes a new module per graph, so each
     * graph has its own delegate.
     */
    private val config = VerifySysNetworkConfigModule()

    fun provideHostnameVerifier(): HostnameVerifier = config.provideHostnameVerifier()

    /**
     * Null results from the delegate pass straight through, so callers must handle a missing
     * factory or trust manager.
     */
    fun provideSSLSocketFactory(trustManagerFactory: TrustManagerFactory, trustManager: X509TrustManager?): SSLSocketFactory? =
        config.provideSSLSocketFactory(trustManagerFactory, trustManager)

    fun provideTrustManagerFactory(): TrustManagerFactory? = config.provideTrustManagerFactory()

    fun provideTrustManagerForCertificates(trustManagerFactory: TrustManagerFactory): X509TrustManager? =
        config.provideTrustManagerForCertificates(trustManagerFactory)

    fun provideLogInterceptor(): Interceptor = config.provideLogInterceptor()
}
