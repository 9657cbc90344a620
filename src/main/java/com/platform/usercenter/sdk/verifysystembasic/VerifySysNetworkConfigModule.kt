/*
 * Sets up TLS for OkHttp: a trust manager factory backed by the platform's default trust store, an
 * SSL socket factory and an X509 trust manager both taken from that factory, OkHttp's standard
 * hostname verifier, and an interceptor. Callers create the factory first, then pass it to the
 * other two builders. The three TLS builders log any exception and return null instead of
 * throwing.
 */
package com.platform.usercenter.sdk.verifysystembasic

import com.platform.usercenter.tools.log.UCLogUtil
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.Interceptor

class VerifySysNetworkConfigModule {

    companion object {
        private val TAG = VerifySysNetworkConfigModule::class.java.simpleName
    }

    fun provideHostnameVerifier(): HostnameVerifier {
        val defaultHostnameVerifier: HostnameVerifier = OkHostnameVerifier.INSTANCE
        return defaultHostnameVerifier
    }

    fun provideSSLSocketFactory(
        trustManagerFactory: TrustManagerFactory,
        trustManager: X509TrustManager?
    ): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered; server certificates are
            // checked only by the factory's trust managers.
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    fun provideTrustManagerFactory(): TrustManagerFactory? {
        val trustManagerFactory: TrustManagerFactory
        try {
            trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            return trustManagerFactory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    fun provideTrustManagerForCertificates(trustManagerFactory: TrustManagerFactory): X509TrustManager? {
        try {
            val trustManagers = trustManagerFactory.trustManagers
            // A failed check throws IllegalStateException, which is caught below, so the method
            // returns null unless there is exactly one X509 trust manager.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    fun provideLogInterceptor(): Interceptor {
        // Forwards each request unchanged and returns the response as is.
        return Interceptor { chain ->
            chain.proceed(chain.request())
        }
    }

}
