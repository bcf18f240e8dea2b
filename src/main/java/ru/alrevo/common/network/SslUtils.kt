/*
 * Sets up TLS for an OkHttp client: prepareClient creates a trust manager, wraps it in a socket
 * factory backed by an SSLContext and installs both on the builder. If the context cannot be
 * created or initialised, the error is logged and the builder is returned without SSL changes. The
 * trust manager passes every check and the accepted-issuer list to the platform default X509 trust
 * manager, which it looks up when it is constructed.
 */
package ru.alrevo.common.network

import android.annotation.SuppressLint
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import ru.alrevo.common.log.Log

object SslUtils {

    fun prepareClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val trustManager = DebugX509TrustManager()
        val sslSocketFactory = getSslSocketFactory(trustManager)
            ?: return builder
        return builder.sslSocketFactory(sslSocketFactory, trustManager)
    }

    private fun getSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory? {
        return try {
            val trustManagers: Array<TrustManager> = arrayOf(trustManager)
            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is offered, the given trust manager
            // decides server trust, and a fresh SecureRandom seeds the context.
            sslContext.init(null, trustManagers, SecureRandom())
            sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            Log.e(SslUtils::class.java, e)
            null
        } catch (e: KeyManagementException) {
            Log.e(SslUtils::class.java, e)
            null
        }
    }

    // Checks certificate chains with the platform's default trust manager
    private class DebugX509TrustManager : X509TrustManager {

        /**
         * This is built during construction, which happens in prepareClient outside the try in
         * getSslSocketFactory, so a failure here reaches the caller instead of being logged.
         */
        private val delegate: X509TrustManager = defaultTrustManager()

        @SuppressLint("TrustAllX509TrustManager")
        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            chain: Array<java.security.cert.X509Certificate>,
            authType: String
        ) {
            delegate.checkClientTrusted(chain, authType)
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            chain: Array<java.security.cert.X509Certificate>,
            authType: String
        ) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
            return delegate.acceptedIssuers
        }

        private fun defaultTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the system's default trusted CA
            // certificates.
            factory.init(null as KeyStore?)
            // first() throws if the factory yields no X509TrustManager.
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
    }
}
