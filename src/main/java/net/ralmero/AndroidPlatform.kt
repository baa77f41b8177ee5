/*
 * Supplies Android-specific TLS behaviour to the networking platform layer. Socket adapters are
 * chosen once, when the platform is built. A per-socket call goes to the first of them that
 * matches the socket, and is a no-op when none does. Cleartext permission and certificate-chain
 * cleaning follow the device's API level and the trust manager's type.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build.VERSION.SDK_INT
import android.security.NetworkSecurityPolicy
import http.TlsProtocol
import platform.adapter.Api29SocketAdapter
import platform.adapter.AndroidSocketAdapter
import platform.adapter.ExtensionsTrustManager
import platform.adapter.OpenSslSocketAdapter
import platform.adapter.PlatformProvider
import platform.adapter.ProviderSocketAdapter
import platform.tls.BasicChainCleaner
import platform.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/** Android platform that hands TLS socket work to the first supported socket adapter matching the socket. */
class AndroidPlatform() : Platform() {

  /**
   * Kept in priority order, with unsupported adapters and the null entry removed. For a given
   * socket, find picks the earliest matching adapter.
   */
  private val socketAdapters = listOf(
    when {
      // Only Android API 29 or later gets this adapter. Otherwise the null is dropped by the
      // filters.
      isAndroid && SDK_INT >= 29 -> Api29SocketAdapter()
      else -> null
    },

    ProviderSocketAdapter(AndroidSocketAdapter.playProviderFactory),
    ProviderSocketAdapter(PlatformProvider.factory),
    ProviderSocketAdapter(OpenSslSocketAdapter.factory)
  ).filter { it?.isSupported() == true }.filterNotNull()

  override fun buildCertChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // The platform extensions constructor throws IllegalArgumentException for trust manager types
    // it does not support.
    val extensions = try {
      X509TrustManagerExtensions(trustManager)
    } catch (_: IllegalArgumentException) {
      null
    }

    return if (extensions != null) {
      ExtensionsTrustManager(trustManager, extensions)
    } else {
      // Without the extensions, chains are cleaned against a root index built from the trust
      // manager.
      BasicChainCleaner(buildTrustRootIndex(trustManager))
    }
  }

  /** Configure TLS extensions on `sslSocket` for `hostname`. */
  override fun configureTlsSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<TlsProtocol>
  ) {
    // If no adapter matches, the socket is left unconfigured and no error is raised.
    socketAdapters
      .find { it.matchesSocket(sslSocket) }
      ?.configureTlsSocket(sslSocket, hostname, protocols)
  }

  /** Returns the protocol selected on `sslSocket`, or null if no adapter matches. */
  override fun selectProtocol(sslSocket: SSLSocket): String? {
    return socketAdapters
      .find { it.matchesSocket(sslSocket) }
      ?.getSelectedProtocol(sslSocket)
  }

  @SuppressLint("NewApi")
  override fun isCleartextPermitted(hostname: String): Boolean {
    // API 24 and later answers per host, API 23 has only a global flag, and older devices use the
    // base platform's answer.
    return when {
      SDK_INT >= 24 -> NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
      SDK_INT >= 23 -> NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
      else -> super.isCleartextPermitted(hostname)
    }
  }

  companion object {
    /**
     * This is true only on Android API 29 or later, the same condition that enables the Api29
     * adapter.
     */
    val supportsAlpn: Boolean = isAndroid && SDK_INT >= 29
  }
}
