/*
 * Resolves host names for OkHttp through HttpDnsNearX and falls back to the system resolver. The
 * init block builds a ConfigNearX from AppContext's region and environment and initializes
 * HttpDnsNearX. For ApiEnv.TEST it picks the test DNS environment and verbose logging; any other
 * environment gets release and no logging. lookup turns each DnsInfo from httpDns into an
 * InetAddress and drops entries that cannot be converted. When that leaves no address, or the
 * lookup throws, it uses Dns.SYSTEM.
 */
package com.oplus.nearx.track.internal.upload.net

import com.heytap.httpdns.webkit.extension.api.CallbackNearX
import com.heytap.httpdns.webkit.extension.api.ConfigNearX
import com.heytap.httpdns.webkit.extension.api.DnsInfo
import com.heytap.httpdns.webkit.extension.api.HttpDnsNearX
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.httpdns.webkit.extension.util.IDnsLogHook
import com.heytap.httpdns.webkit.extension.util.IHttpHandler
import config.ApiEnv
import core.AppContext
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import util.logger
import util.isIpv4Address
import util.isIpv6Address
import util.ipv4ToBytes

internal class OkHttpDns : Dns {

    /**
     * lookup reads this through ?.run, so while it is null the list stays null and resolution goes
     * to Dns.SYSTEM.
     */
    private var httpDns: HttpDnsNearX? = null
    private val logHook: DnsLogHook = DnsLogHook()

    init {
        try {
            val configNearX = ConfigNearX.Builder()
                .setRequestHandler(RequestHandler())
                .setRegion(AppContext.region)
                .setApiEnv(
                    when (AppContext.env) {
                        ApiEnv.TEST -> DnsEnv.TEST
                        else -> DnsEnv.RELEASE
                    }
                )
                .setLogLevel(
                    when (AppContext.env) {
                        ApiEnv.TEST -> DnsLogLevel.LEVEL_VERBOSE
                        else -> DnsLogLevel.LEVEL_NONE
                    }
                )
                .setLogHook(logHook)
                .build()

            HttpDnsNearX.init(
                AppContext.context, configNearX,
                object : CallbackNearX() {}
            )
        } catch (e: Exception) {
            // The failure is only logged, so constructing OkHttpDns still succeeds.
            logger.error(TAG, "httpdns initialize failed..$e", e)
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        var list: List<InetAddress>? = null
        try {
            list = httpDns?.run {
                // mapNotNull removes entries whose ip gave no address.
                lookup(hostname).mapNotNull {
                    it.toInetAddress(hostname)
                }.toList()
            }
        } catch (e: Exception) {
            // The caught exception leaves list null, which leads to the fallback below.
            logger.error(TAG, "httpdns lookup failed..$e", e)
        }
        // Fall back to the system resolver when HttpDNS yields no address
        return if (list.isNullOrEmpty()) {
            Dns.SYSTEM.lookup(hostname)
        } else {
            list
        }
    }

    /**
     * Yields null when the ip matches neither address check or InetAddress throws
     * UnknownHostException.
     */
    private fun DnsInfo.toInetAddress(hostname: String) = try {
        when {
            isIpv6Address(ip) -> InetAddress.getByAddress(
                hostname, ipv4ToBytes(ip)
            )
            // For a literal IPv4 string, getByName only parses the text and does no name lookup.
            isIpv4Address(ip) -> InetAddress.getByName(ip)
            else -> null
        }
    } catch (e: UnknownHostException) {
        logger.warn(TAG, "create inetAddress fail ${ip}")
        null
    }

    /**
     * An instance is passed to the ConfigNearX builder as its request handler.
     */
    class RequestHandler : IHttpHandler {}

    /**
     * The instance held in logHook is set as the config's log hook.
     */
    class DnsLogHook : IDnsLogHook {}

    companion object {
        private const val TAG = "OkHttpDns"
    }
}
