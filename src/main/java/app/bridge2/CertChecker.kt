/*
 * Does one of two jobs, chosen by kind. Kind 0 deletes the keys listed in items through
 * PlatformBridge and yields null. Any other kind reads items as DER-encoded certificates, leaf
 * first, and reports whether they form a chain that the platform's trust store accepts.
 */
package app.bridge2

import app.platform.PlatformBridge

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertChecker(bridge: PlatformBridge, val items: List<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                PlatformBridge.deleteKeys(items)
                return null
            }
            else -> return isTrusted()
        }
    }

    // Checks the DER-encoded chain against the platform's default trust store.
    private fun isTrusted(): Boolean {
        // An empty chain, or one with more than 10 certificates, is rejected before any parsing.
        if (items.isEmpty() || items.size > 10) return false
        val cf = CertificateFactory.getInstance("X.509")
        return try {
            val chain = buildList {
                addAll(items.map {
                    cf.generateCertificate((it as ByteArray).inputStream()) as X509Certificate
                })
            }
            val tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the system's default trusted CAs.
            tmf.init(null as KeyStore?)
            val tm = tmf.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
                ?: return false
            // The auth type follows the leaf key: an EC key gives ECDHE_ECDSA, and RSA or any
            // other algorithm gives ECDHE_RSA.
            val openSslAlg = if (chain.first().publicKey.algorithm == "EC") "ECDHE_ECDSA"
                else "ECDHE_RSA"
            tm.checkServerTrusted(chain.toTypedArray(), openSslAlg)
            // Getting here means checkServerTrusted threw nothing. A parse failure and an
            // untrusted chain both throw CertificateException, which gives false.
            true
        } catch (_: CertificateException) {
            false
        }
    }
}
